/*
 * Turns a fixed set of text literals into usable strings on demand by handing each one to
 * StringCipher.decrypt along with the same two extra arguments: the word "android" and the bytes
 * of an eight-digit literal. Every accessor is static, takes no parameters and touches no fields,
 * so callers choose a value by method name alone. Because nothing is cached, each call repeats the
 * whole decryption. Whatever StringCipher returns or throws passes straight back to the caller,
 * since this class adds no checks, fallbacks or shared state of its own.
 */
package com.adsdk.libs.adsbase;

import com.adsdk.core.libs.common.crypto.StringCipher;

// Encrypted string constants, decrypted on each call.
public class AdsBaseStrings {
    /**
     * Its literal runs to thousands of characters. It opens with the same 32 characters as
     * thirteen other accessors: I, S, T, U, X, Y, SectionU, SectionX, BlockS, LowerQ, LowerR,
     * LowerS and LowerZ. With U, SectionU, SectionX, BlockS, LowerQ and LowerS it shares a much
     * longer opening run before the texts split. A shared start does not make the returned strings
     * equal, so none of these accessors can stand in for another.
     */
    public static String getAdsStringA() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN6pJwcDHypKwJemkiycIs5DfUYVlA7E0AQ+hwSN3a2xRVYoeRq+8xewTv/MJqP0m/IXet22X7Uh02bHFbNQsrArqVcDr/g3PL+EnTcI4aRQE8BIfDhY09ahxBiOGgASij9bXN4/L0Y0YVUWlJSl90jV5g9uuArlBGW9QuD/boKGifEMsbW3CRpkHp6N4fkOEXAPObZCVktigCjoWX4cwQz8TniEUw4IeqIVrXJO14Ov//xmyemKPf8RwgO40W14wv2CvhkwogaqqOy49L/bSLiwEMl11kg9UvX/lGjTO+XENJKCCzRYD3Vs6sTpNGCJnIByBOeqhxDqc40+e2dwMg8bSqN5Qr6YpuyqZKOH1vQbtAVJRstsoNiS0r2sDHFGkxzaeYXJDx1lEPjiXYFsTnGsV+/t0E0XsmLiwZ1PAoVx9UH5vo2506x0OArPf/ann5MPrCFPdUNYvEttoX3AIGDS6GD953EW+eKKdTI5TeCjEC2DD2+xZX4FOVkkN8NNIc9sKOKDwktVqPNHuFMCy9OwLfNKWczFg00ETUq1E/d9kH/D1C9vvTWD+IS0euMcjCrZK606+r/jrPH/7FGQXCAFFmplZzHsADcAEF6u2+x99HT/zSLXl6Eo1Z2HzprlVLuvaCjcfV0Vn9CIywYHPl5s1fTCVwvWI9b667l6+QRv6mXTysLL3Gvb1/GF7jGRME9fDh5UgtabRVHNDpT1Kzs9TagGT8KxC8G211peYNLgvmOov0IBB6nTUoktr5VNUQ1kgm3N8XTiUVupow9l5LrZOHm5kxkIbZU5zjE7YGDcYKTcW5Ma/BrQaeQujg4/yNlJQPkPf8ls1rBqhteNCUuTQFmlGpSXuh5AGC82UFkotheSxxUF7TXQUKLU/AEp2f1UKklLifBMIarXEeZtFn/sehp3zurY50tvuHl8W5HyvsAV6ukKiXKVWnlaaBjOL+R4UvwaIiLJnacSke8oK4vjCqMDbIL1z32I0pnL/xGYH7dbgzvy9l1gzz6MPj4KBCW9kMuq16DrNSusEAfcyv2BrtTWqvyHTkI9nwVQYsHaW6dqHIs5GMr2paiK/1rnts+rGJX1wXwU0CtAcb/hf5vCYxVUrQrEhlPjZwBTWj1cdOAcp2CoWHsePv93dG2WQchnuTFYrO2uLygcQOUvwrkS1kL1FtgQLsjeLFMR0aap167JnYoXILtQe6r9p0LMLVUYkRuZVdbOmFsl1f1crMvIpochHwosBMn344M3LMOi0YPUm+W/LoDq+tr4XGaNAQowL3CbEi7CNLukv2lVOnkHzfLbq9/Cf2LRCTqGw074fY7IwD4y6tsWv+LCTcNsm7BlxnmgTXyFiKtbqCS3KrYhUa3lg6o7IMgDlrBpIfR6L5OGiY5b3/4SUDJNiuXatzFx0qPsyFRaMHJ7LeDuhLEWrxLkKCFZGKKML89Wg/5h3i0ROugyiGVeDygVvhIA/m7KtjbRL1yEmU7pAxnmSxhgcIIlogS2mXpWxqyUp3+Y+gjaUXxh4AVnfmt5hrNKS9TAHH6I6Jnp8pfFuyuCe66CiRGkQ/OhLFpYF4+mMW+MF0kmgBWsVRSYbzhril1iU7a1jdED1ZkGqdrhAk++BYucsWoKKJDEOjzU/m9UprRBeK4N+UWJxreo8LDJaczlKLccKsRfPmalu/WJPEZx8tFgpy30v1/omi6v5ULffGS8cd7N81gif6LL9GXpC9LY29rGwYES32Eu7gggvD+63d6sDPbIC/gEUDVQpXbPOVPlerhaPGgrjhBKAGcBXikssr+BX2fiA11ln+++yZg6RNbABR7yQ4gsY8DZ/gCzpN5cXcssmUdHL7tx1b3U7llglQCSZprNI65x9snfdGTuPaLaOLePHlsO7j9ZAwuyFNkW6aSR9AkmF9HIFcPDIxYa73oM7Stn67fXN6pKwz7F8nuky/J9bgI1K3ZxSMlnRbnYD/5Q6puHbEQqG2EHYP4BkjH0B+9J/hwYI2EX7AgMdfla5RyLs1IhsoMII4dUUexV13p8pCa1+nTHlmVzrfhiV65qAPM/Ld5glBBnMWauVBturdd01Jb5wczQOGJYWiLl7zebM7L7NzUzFbeJgZNvfhLz65bcjrZmkaHlijUJLjGWcC2/eC8cm6GhCnyuEYA714jSOKlMHxjOR595Cd8fUDQxud97MwvD8Lit6oCOSxxZD6CTlmdLamlf6hx6qAY5eIRJIRF84YNwK/5nT5Q8aGakk3jcQbPNWAP7o7LfI5wRcULHNBVB9+m6SqAKY1D2dZUtNktwjTBlPcIKIPWh2+C9cT9V+dtr4oWebAcYtiZDAbpSjZT/diGJZOtDC4qd3VsFE0+zjV0FKbIfgKo1tHhTUJX2JtJSVtieE3ga4gmv+/+VNjxb+v9OrSvz+VyapFbQaqlhtcu/7WWmZ3AgPjBiyRwGx3sB1bRpM3UW7J/VVD0dZZtRjUT+ujhy7JtXwVhOmJ75kE7Wr8SJoqajas9r4lfjElHROUpo0gvJvy+O6lvISG2pd/0CJoqrxlhzQu9WbmkR+ABjBatADf4I44jkflueN1mZUeRIJGyPhA2/tv94wLgcvUgEbTo/OQW0CmLLsQrKmqMy21gO+Gwy3vkZzFfaP179/gzTDnP0QzZ4PM9Q1OZCVPN4jJaL9v0hKqlDZ+z4qBwgqlglzFmQotfkKN0PGb0FapT6NSm3KYQFBeDfzB/K4Sl3lhoWomEmqr9Wv9Wlq2P+PoVDtskwSvfC+8zkuuJsDs0vvcRUED/O03pQVr65gt2i6fnRVm685JHlnPMYzH28F1d70yQvfE36GxoiqAy2bkBrZNdyy/gdn6tdjlPcQiZ0KZR9OOafAFC7/FM7oDjepJKn7gft2sw/8XkHTULGjY8A32bGkgo/LG0HCEy4GCHe9KyVSWiiluGztnrgD6jZf+G9Mz6e3c1lTmua17hAl5weAbPqDbkKvoxvOjX3SX9pN3DKM5xP2bn9DneZ5KalDCLolfFofT/sOxz0Hn+ZWxS5fiHnocCS24VXzV6usOVJ//4kr8NCbhbho7elt5f6HH5inoHfjwsMfu/y67IgySPpQsJRp/oJuYATEf17lMAm4f7jscJKeLvmv/q6Hnxoo/7RC44Y7hEo7Pzi224YIMAleZ8NNig2+htE+1uRJXdB6n4jhjgeJ/UwTli3cqIQmL+pNXD06pPUYMRcu1343cf/yl3HrYGs46M8rT3Z1jFmycRHfcetBMGP4I81vmyIiMGXu6Q2KMHUM++viIwEDPNZjJru/Zmd8ZHab57iRhbdHPpTExhxq8kzlt+iuYi6fkbOdTpGrwgMy7ZjMUAX7WUSTWmPxNAbvOve57G+71ZgueZuMe3f1dJwwBusAcn5kvC9CKE+4qSssl3l9HQDm+K2KOIqEu7OBwahLDGVgampwdDWoH+NJw8A8e49nMo2PVHpQ5DGYWjtYth21+MXoaDbDeSy4RNUPV7hYFbz/lD8nNX64fFvwKom0sY2L25XdKmVcxuY5Bi5Nx7TkBRqzeP3t7NcPUovSthJ0yId4NtRc40GqSZaxvcZdMmKEsQ/6crXCBMM8ONxcSmAHqgvxXqHkrksuignONfuN50oSwBAM0DcTKDRcdZ0nAs6A5dU8YYfMu+SmH+80swVzjpO2P4awM4IqYmfZ5jla6peQjdvUVqB1tcwxqgpi/tKcKcECr9G77em//4PrWfqsAUx128951kxwWutwISeIUX4NuzAYoeLxJFPHkgOq/JXCguMk5ynD3orsrnYPl4tXO6dFYyuJj+Gk4SyNCOsaDeEL4W1LbEvohoNKMME4mm5/TrWPczQS9McjD/woSlNeZK16D5g/DemisZ3vb50SNxid8gIjAd2Y0hGU3F1zMWIQSsg/XOsUgXLq4TzsepTpGWBTRMWQjnmT50Y4pzaZ3JIXF3vt91keVEU/jd+r6JmpeVxqcgqd5f1pptuUvqTnupapYcCwNKUk0WGym1GdxTDMCiBDk6QpLjT18jnjmFS6pWy6geRZK+iRgcQwiwyyjoFXd/D5VRO+cgkqbelofEzCX244XmY/44ZdMtZCOeo3XRHPSNbeuoOLzEKIjAz5emHOiTrYp3s9TycnxhzMTZV7BM3xiJkCm+rCV3SFJmyOuLYBaf4EUgTB7i4+64p40NRQ3k4f+DwzQbJtAWenUTjljOBsEQ0jMsrHKll/H9CgfNgcDURPHfxEmGlyMAg/ZJP9/WQYc42iIejfufp48stjOvPUAF1Dw0MuL1JXbyg9iQaROV3FCvUuTVU9nFip7wnkNrtqWKXDNsuAHQnXv91u69D93vt6c9mv1Pn9qBei1muGkIR8dL22oBaN3JoUGJACwfpLZsA0gEK2XEUEiDdqFc+O6jf2xKKjlJW9N5hkilZMJTSiemD0hlEh/UGU1fuVpn4vl1qvkCFJnnCA8ugIZFtjW0K4OzAXw0alMt219rENJ4nOeZ+pMl4kkdG6NMzgPDhM0KO82cgaYTtqviPlMXRdfsCVoLfmNw6L0NHJXK3egG6JgxeKZxGDLvdjTr2m6NGa+dbWAiRTc8267JLd1P6WUg5jncMvH0AqjMxffnOmE2Lahmp7YDLndnV2NtxaynyiZIXNkD/NkDCoJVq6OTKs5x8lhH4huQ8GnC7wfUVtcJzQpozG0utFcjgDmQ1/feZCKcNSKMTwRfVSdIyVLigBw8wVde7m2e+dyhuMvVFcDyYURk6y+7l0Inb7wnGrjZPqQc3x8nXJD2IqM/Z3lvOYXxIkSlTsLwlTcGIOdYwu7Zqmx0FY06AOShqQt3PMtT95JIqJmM6TzyX/n+VcIZJY4Efu+6AVu75j7mhoMSfXJTZpUpIDoVPG79D3ihsApYFfdgdPhWfSnFpfqnwt1jTGajGPLvwD6CRHo48A+noFv55UgO88kHavUFlViBspFWA+hve6NXqrdGvEWLqE24XNueop6G6YBT++t8/gu4e2rN+NupbGeaz6+KdzT+cPnrCozjHT/DW9Y7a2qSyQ2KMS6Y3LxA18u4EbAfafWK0On153oZSSVW7Ghs0T4GN9lNUB5/oT14WAm/pChQWfPU7rpa0MUFtiodHLrMzsW0mreGgGPyZN4HYI32fp86aFlgnooDtvWVZa6f0oRU4OIFjjSJWWVVyuDw9e/l6rdk067rYO2EZ6+4oNw28gVXW4U5oPmyBuib+5miAJMgNAFSbIKfbAFND5u4bh5EKGVFtE901HuXzCzy4EQFKfNSn/E+Hx7hYJVhde8fY20RzJ/eyKaABx/rW/LAW7mcvLTGCpGIBzQBxc/k";
        // Each call builds a fresh byte array from the eight-digit literal. That is eight bytes
        // under Android's UTF-8 default charset, one per ASCII digit, so anything decrypt does to
        // the array cannot carry over into a later call. Nothing here catches an exception, so any
        // failure inside decrypt reaches the caller unchanged.
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * The literal is 24 characters ending in two '=' pads, and no other accessor holds the same
     * text. Changing it affects only callers of this method.
     */
    public static String getAdsStringB() {
        String s = "+bQlE7WK/wQmhRIRWDqO7w==";
        // Both extra arguments are written out again in every accessor rather than kept in one
        // constant. Changing either one means editing every method in the class, and any new
        // literal added here has to be one that decrypt accepts with exactly this pair.
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * This literal appears nowhere else in the class. A replacement must still be a valid first
     * argument for StringCipher.decrypt with the same two extra arguments, or the failure surfaces
     * at the call site.
     */
    public static String getAdsStringC() {
        String s = "xsWIZzVCNxW6+6ZjqjpHjlSrS46PKacSRRSBPV4JlTb271vo+ft0t4orn5MZkNh9LHldUa6DTJIxn9rS3/o0y2kk0fQBT+VUWiSTNZBjIWHcV9rp3lFVBmJ0lBlZuUcXMQVKgYRPQNp7kA+03Ee6T1UEj9Nd0LJEglFM3HvOg89ur1jEdH0oRg==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * A 24-character literal that no other accessor shares. Repeated calls redo the decryption, so
     * a caller that needs the value in a loop should keep the returned string rather than call
     * again.
     */
    public static String getAdsStringD() {
        String s = "EoRfSqRZGVdV3ds/lylfDg==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Unique 24-character literal. Like every accessor here it returns a new decrypt result per
     * call, with no memo between calls.
     */
    public static String getAdsStringE() {
        String s = "pD897X5r3bY9SjuxVZ2qUw==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Its first 32 characters match those of GroupQ and SectionW, and its first 21 match SectionN
     * and LowerD. The texts diverge after that, so the five results must not be treated as
     * interchangeable.
     */
    public static String getAdsStringF() {
        String s = "gpIGlxGWyreGx0hCUh++RaDQnQStYWLK6sTZVMkLelkadzr+QSlIKSatNkNalAUu";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * This literal is unique in the class. Editing it changes only this accessor's result, and a
     * mistyped character shows up as whatever decrypt does with bad input, since nothing here
     * validates it.
     */
    public static String getAdsStringG() {
        String s = "M07PmETrp8LZShn3sn8p+nSU74LZyvR6fPt8iyfkfzFtl911TNQAAhtwZWSlxQCjCcDKdxVsntTpa7g2vRAErQ==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Shares its first 32 characters with GroupB and BlockQ, but the remaining characters differ.
     * A search on that opening run finds all three, and each still needs its own check when one is
     * changed.
     */
    public static String getAdsStringH() {
        String s = "IYaoXZegyg0YWdUm2RfKIZ7/7KUYl56SjMWim3xbeVCinQzzETRV5w==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * One of the fourteen literals that begin with the same 32 characters as getAdsStringA. After
     * that run its text is its own, so its result is distinct from the others in that set.
     */
    public static String getAdsStringI() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEBI2Z9txCGGOXDLQXPcLg81b+TvOsvzNoUhVZUzVIpegBgpct8edIL2Hf+ddA6SE/0oicDf31LKDlb05wS+qMcaob/CGq0k326kU0mq8e1GiJgT/4YdpZLmwHQPj+p2gD9Zg33SI++4mZAn4rqS35VgI6Dbj1K/8Qbg0NKYjC71yQuPCl0jQGeL0NB5I7EEVz1BOsNhoXslCA5G9zH94mtIkZOxfIXARLdB0yX3iWQpzfq9mQE8Fs+OP1GTrynraiiAiEIhBcCz6r+xr1L7H9Dh0MwzcDr9STW/XMPWUa7WieBm529Fy+ZG01tuxg7SgIfK1/YAHXrwI3jwi+4SRbSBkgrMd33Gkv8ugKBn4yLCMUyQOJWP6PHQXBIXs+9tJ4x59vsqwlXeYzQhjoI8wLhZtlV6uGzhbx2Gt3EloElXnUwPdP27WEEmu836GpAPWcW05vIDdUVf7h62ESoj/U8y7JBWL4gc1LzAqGdIfoDYvQU+/cOjxEJg2yy/QKLsPP5yeu4hC97pMdXKZ3OnDvGXC8dVS72Fn4nB5u8rILLQp6ZHAiIVwuouZLMXNxVqE/E/e+Jv+sIfduwjBhAxqncNazqWW5jF0Dz3HD0CmbwP19tbtmIJKkox/c5DT7xQMV3XA6tuXnJvp/WMQIln3aDUi6WjKbaSvfXQDxh+vuA6aM6s+9okEB6B9e78Rvam9FwEtdWYKhCHXQTZJVKCSS+X7lIgc1gXI1psVBAMPGh0ZF+pWZw4znaS7KQNq7eadSOjbRh0hUw6yKsj/tjBfSJzCotI8pPF/+l9xxTgwSVwP8ru4GcTYbZ3KAyukXyy8CeldivAVSAIXisCOCOYjMzB+u160OULgFqrglL5CKU1AaiJYGnO0sntT7rftwtCfQZsq3zn8AKnE9LuL7LmcoXJhDMYCaAlvtpHlU82S0CmK/bpHLiXICX9Uw5JWgctKDemvpTAOSYhgY96WkhLI1rmhegVZpihrNRGf7Bas+ysNbUb0OvuhVExU+lvPaWimivejDK0zsdgEEuua8W3M2ZMr91MVqNDZvD4u6cQYHSi0LuiHD8cuxN0zbcOsayjvM1zEzLfbfxxHOsWl3T2z6NY1MAd76CRq3AjMHX37sr7zL/qyXnin0HrazmnBazaFOAvkXfsDrMp4BEiutNyO9/QWncULspskf6G2AZvvkUVoaNxbIc2RCfUiAvIxrnJD+mAzNdh/Yy4foohlv5R8b1CKKKzrVNo1e0CW3CjI4WHLdiEu97oB3BYiJoVdH9/7YKLCTQfQcdIVOLchi15A4jzaUc+Z1qnq3pNhrCxPj1gfQUObTmybLhuQbCffPnNfWioO4SrxixuHdSda3VK2m/ndWivYdqDC3q0HvkNcENyKpBmGwHQEjHx4V4/T893++qJgPCUy8gUR7IYELY8YEXfOgR/YaltpF+xGP/Gkzxi20YDZ4BwEapLkS6FuLpp77jHccNytXX/pwo5PJlTMnYHT0Uk46P/wifabaoTky12Af00jcnNiZmX/FjGYmTnZhxSKSH9J2ZPODDrSh+r923i7FoGE11/vWgEirZVUEnWbreuzvNeYEHzEV6M/0MJdeMcLFANjVVV0IbMDlyK9WOtxDg/kQ8WGbuY8dQ2NUPH3AbuJ5YVZ7Kha5qlrj+luM88x5uvCZuktLb+O9AMAz8+nir98YR5bsOVZScxjzuVuOiRPmm0ZUmABIWab9F/TOEsQT3o/NDk0zWk84wcewugLV34aW3GTw367aip7OiO288lnTnnDxk1V7SHWgLAZ5L30JWsdKALQyb4uvrYxkpLRL69BgrYqFIFQ7vH1PDI3RT0X981eO32mDqylgDT3hMOM9EIWuFck/Z8lW/+Gya92UPLGvNnjvsmjYrZjG9Rhz04LdTwXgJpNXi36JzfGzpFdMm0/ijdbpt6gjVy9XOZad7lrJ3prLI0SS5ib2aJroqrsrsjR9UtvXPTKnlds2JrzzPRY+Pr4=";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Unique 24-character literal with '==' padding. The result depends only on this text and the
     * two fixed arguments, since the method takes no parameters.
     */
    public static String getAdsStringJ() {
        String s = "QsoP69o67SlxWQG9kDo/fg==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Starts with the same ten characters as LowerP, then differs, so the two accessors return
     * separate decrypt results.
     */
    public static String getAdsStringK() {
        String s = "iyOO/BopDajCT8W16nN3B/0v6yCXlIGy";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * A 24-character literal found only here. No other method reads or writes it, because it is a
     * local variable rebuilt on every call.
     */
    public static String getAdsStringL() {
        String s = "jkWtpLo0mqCE3LmZ6nIKWA==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * This literal is unique in the class and longer than the single-block 24-character ones. The
     * call path is the same as every other accessor: literal, the word "android", the digit bytes,
     * then decrypt.
     */
    public static String getAdsStringM() {
        String s = "1jwex5fwfsupMTIOtZbhvzkvL8zJp/DSfNTOhSLALu7A6dJ4MiYQnNo2Ufi1BkTNvb4Wwpt2s4A=";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Unique 24-character literal. Callers receive decrypt's return value directly, with no
     * trimming or null handling in between.
     */
    public static String getAdsStringN() {
        String s = "45LJrlIuTX2e5XXkTyqmeQ==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Opens with the same ten characters as GroupO, SectionB and BlockG before diverging. A shared
     * opening is no sign that the returned strings are related.
     */
    public static String getAdsStringO() {
        String s = "GegDIEVDnj1UShYbhhwzqDK+IVsgDe0vWMEfGUxcBPg=";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Shares its first ten characters with GroupC, then differs. Changing one of these literals
     * leaves the other untouched.
     */
    public static String getAdsStringP() {
        String s = "Mra3Ph7S2rV/pJmTcLkUKEuRM+HDZbdWTiiwqj7cN83ea51S+he+Ow==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * This literal is unique to this accessor. Replacing it only changes this method's output.
     */
    public static String getAdsStringQ() {
        String s = "4ejzVJH7BRInPDbWR34z55ikPI6f8mC2wkFPU/QMCCEaZ1976hI4Sg==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Unique 24-character literal. As with every accessor, a call costs one byte-array allocation
     * plus one decrypt run.
     */
    public static String getAdsStringR() {
        String s = "WH3p8iKq3DxPehgouUwTRA==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Another of the fourteen long literals that share getAdsStringA's 32-character opening. Its
     * remaining thousands of characters are specific to this method.
     */
    public static String getAdsStringS() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEJG8wFfV7aHbmMO0JPM+leIdT7HiY+so3gOi37XjGV0B4lMySukXErokIoFlVIih3k5rTFwrjWE2BKkf7dlKiTZskWe4PIuLlvKbow5uvAP5KVMlvnJVz+xXV5LZW3YbdvZVrWDlXh0x26zXUGbRGXuaGz3z5WTHIt4WOP93KhaVNmGdFXvngubQD4A2gqgX/FhghmAPCIfQurtG7+UXx7OPJgDWCceopgTk5b/8sfhK+1j0T3c/qfc4d2MxEBuhacE1kxKwtsySFbYMVcBdlFE+O5Cpfu8DOOsxY7Uik52vJvVP+hDd7OHg80MAq1mNx6P0hixS2LBehhUD19zq92Lq2Rjnrm8oHR6uckDTge73OqQ529tpUeG7M325fAx24cm8I7qti8CRM35E1E11njzIGBSZ59ZAJHvisY/xkt8t69DAOrICT6dnplr5vC09QJELJ+79I5SNXd/tdofvrX1Y/W/MdOpwa1RWsrNpZgOTnWlnJ+61lEXD0hnaHP2UPvaQatUn2DhH/imnr9c2mBqX7uSMsasbnFEFpJ5FdVhJ4ymCKsJZTi/x+HQujxvQ253uCugQFzAVGn63vepTD3DmOJ64ItrDXZhtGHLSZE+uiTBuKg7oeU61W9DlmfCcfN+1X0e+p1Wda1vxhSdHJ80LVfhJN2EVn+220cu+6hCeonvaRutK6wdZxDzLwqixuMYCwdqFFuYErXnNCd0Na1fvdodTmtffbdJI7Y48dPR1+ZckiYge6XVzli9PP3YlcbA75fT4FU9xVfNocbrVnweJ1a9hb5eCdf+5Tl6z5D4j7SNeTD24U73cB1isxaoiP0L4nXV/5oJKgVh9oBOf1iYk+VjRptW6YOIDmMaospCd4G2saUo70lT3OUM9OGPyVkNhFjMhpYu3kqsIXAkwaWp7K2CPYK4R3qnI2XptHEiPbCcCpbbmIW9FuWLasVRi14YQC+2HoU76MSvtQpbuWZk4wkLr8eI9Jg4WDq+jkkDt0C8KSUc8tMA2fSrl8XBHJdasF7eExueWMjn7mTIV9ogh7HQfaYku0PCALrfnNWKpg9J8k6TRYywKp42R+0zDZ+TTleRZUR8C2vzZMlk91+yquLa2fPQMwX6RaIiy1af4A5xT14aq+PWNPigDJNHiBQaRi+7L1XFfIV3fVvM+0GV0yZXqM9Z8RXaNztYgcuvXnLcC4s8MIXlYXmCkvgLnB55JJjKBnnCSTLNuPl2Imw/hTsAFSex9saXWcxXt/sapHrhyoBy3QcWt38+Sv29SfAS79DhMLz+rymlmfMw7nouW0oqOuuzupObFVO5eOf1Lv9rLKygLtopbXAta6lHV2wDdq3kHuu3/jPJTkBQcqLrX+ZsipSJHYr57n2lOzj+4ggXCDZYdlgDiqL9D5W2d6LtqWOW43tzWDmdtRSrhvFT6VP/B/M8Fj6gD73PgWFxglcTlIrsUVRLn6vqarTRKqs57/Av4iSfWuueeEv5r/DJuctU6adXF85hFy4fEcpTqtQ13u7wpkMZxII5fGsUrzaAq3hucGjvk=";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Its first 64 characters are identical to those of getAdsStringY, the first 32 of which are
     * also the opening shared with getAdsStringA's group. The two literals then diverge, so T and
     * Y return different inputs' results.
     */
    public static String getAdsStringT() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEhr38eulE3u0upx38qlIOe29RW12Qg1cj5h5yqn3iqL0rOyJ+rOxmuonQJacpQoFBsc8fTfoBnrGngxQB5IfR17zNmfocVj86Jc767f/P+lO9zEqHpk2cN27lvzdRO2Tu6wnDXJNoXBHld05eRPsCLYumUap/Y3X5GCr2DI1chfxBI3v3w/XQMZyD8LYN/2AEaC93lOdNHB9M0WFhUrY+EdjeXBH2Gtn8iuf/8QApW1/p+qq0w5LruMjOcYySO69acvj2FpBo7/5mBnNFFhq+4KkbYxDjM11XNLdqz6N1EsR3GXP9rWRtJL8UXaC4sLL+WJID9djgsd0R0msgKyUqHqB8qEsA2uqw1tzFwhAcNdMb6ltKJ5kusAbpSQpwdHWL/xb9o15CHkoJAm+7pWeuKI8QkFmYR8UWlLk2ani3eolE4es2qKckIX8saOZ9SUFZOwM9CvCDujZvsvJGp74LQsWRH6DtBrWJAI9yzI3DerLXIJ3DZWGl3IwaNg6fZHMPG6uOxhnEm1rwwW658LSriwjM7+JZJTI8hnRUE4zH7q2qfoi6tgglEOw9WPVKdJsyeEjehMi/HwSbjSbAd7b7eQ==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Among the longest literals in the class. It shares a long opening stretch with
     * getAdsStringA, SectionU, SectionX, BlockS, LowerQ and LowerS, and every call decrypts the
     * full text again.
     */
    public static String getAdsStringU() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN6QGiLiT3IzdpSl9cUzcB0XDv28YAOwXwlYvFdTv+wOxW0e5kcLOPkbCe4RspEZkckaUAO2rsvsS/+eTPNM+fwG/PNXQhEIP3I1ffFl+7dlUosogR5a2rpP0IRT+VbY3SucCFCJMT9baR0oqc8Ny2AvdcO0mWKibYygfemvNJbI0n++Rmd9Q8CZUevPP89u5lByWecJ98QdJWGe7ftLwV98danU8fGodJNigAv+MQcVU0pHIlDPpWQisTLH3braqw0bRMO2OhS31k6GtQd1hXs1T85bO9fI9eJA1+7vou5fnGWaHyJHlDLKd4T4wSOltLz29DDSrEjqvioK8dSCMImN88T9/66V6uXAEOAOThuXjfYuEDQKKI/LU3zY7Y2Oi0xm1OAQOMEd9+Mu0EWJOSW67qNYcrtgJzyZs5UMgPI4obP/Rjj0TZZ+HX/Ec6gKJwueLd9T6BH/ewDdJH3qg1WZOo2eZ8dJFfFwvn7lGiehV/+02u5TYMJI68ECLNCNZq7G6/ZZFbQDsgYqIiFogOtOI+iBh2mKtGx2je0wMb9lqfOYvxq9sftRCRjB9Py5IQyq1ur91Nw5LFPU3R8F6tk50e58c3kMAX5J2CnrikYu6p65T2pWWq+tmMw9JfHJaY9r8Fhr9fawrsRUXAuQxwrrycTAOvvxOBlEQh3wZmCcfYi7KDcDR2Mjse5IbKeZahqZketFgByJ5ZHk4Rwz2uLqQjiMYoaC6v5UWy8XJnkw74hu6dGOnlZetahbfSadWwSc//r9tDdcrpXsTgUdo6u1Gz1n1KJ8fl7zGeGpu2mOyLD5oqBKfa2ZWBb4KrYKBkU/9NW9KleD1OOTHDJNhDOsL5mLe1IeKEkCwWxe0wn9gSkuASrBRxe4qWHz1QW/MJxkXYkL49ZpiN4PHyF0JPF39xntIZlTOgJApuFVcZp0RrYO3VAw+tMqo/UzEroy/SfWZMMJPQUtnbsYw/c4EapW/Ryr0hYf59Ffgbf/L6nMmWHdptCGpQT0QgFz+WgeUhjQ1OzbJVN8+qR6BIQjX/SoSHRheHObu7euay2srRzerjdjLCV4L/p29+rMdLW0UjeqsUAadxTasCPnhUMIIeXo52nLtJv82SPvtgDbPzqq95XSGgNz7IXZ8gCgbXvRyfrG0ZrwGLrtua6gGkmtEX72O7b9WxeVkZ6HYJdQ7k937fDcyraPz5BAssQ/F6USG6tXLb9EufAhYsujw/RWesd7rjbbebzsyC3Qz9+8jGWi80EI4ESKzKlCp3XTKBE8yMT42i07FuATJZHSsxshuIIvuEj3zqfx4YIdjk9cAH4Bd1seaF0EMCUlE0kJwKUc+kDCjg3D7EBP0Kuj40JIKjkzXLC87QKEtNUAT2HxkCxw278Dvz69/E8jiRPH9IiiK+ngTiM3jJHC2xE6jUAdnjW8Y2G6/un9Wy5hUDrRLoc6FGWbKb4BOcWy19q9gPSLg2V0WqcKpPnQv0JituC0WB5JoXgML/P4/9pRmsUc/UDrxqmyRjlG4yGeTu252OUTO9QqHWUa4iDHdjpohRV5UrUcrKHbeLSUZhH8AdHZeSJ+SEhBQjCfoEbQHsu6o5FL7rIyWm7Vo+wnkDpd/19gjLDD69L09wSChfn8W0LiOGqi4KA6nGOxANK0wtG+UhVlf8oBCVSUH8M+aC+3Y0re533Mk+6nAbkUbUHV+ymY3OP7lFi/pYdDaMRs+eL3uE2xn/T9Mj0PAyGywqy403bjhc9gd8CstFAgOPTN/Y2pG0qcDQNS3g2uRkLm1p3E/uddESpTI2QWp36csmP8n0IX4KiIBX0vvnGMTCdBUXdaCdIwgvgV49uUzvdQz/gkJ6w5KJ7kLu74LZn76L3uhE0KIqMeCkF4y+ioIGUaqWxb6nF7aZIzv/EYiHAArSxTw6HTlKUjbWuEK7sJrjXE5JtYETc4ccXHnofymnZLHNQR5OzRdZrB26pzerO1VU/yaLANoo6nNq6Y7bdouBj0Fd7+hzjsKqtpzHG9KnIDAoBq1e0c/HvdCCbdU6HsAS53KtVRZYPzmsQ1pMkpZ/BkLIihAoWHlRVeA38+Mbpeyl8XvVfvIQJmZlQoPVCZrKlozQRW84AKCZjPUJPPFq+BTxL0A6tlZIDcIT+O8FLvhJhi/XPVpgR5+Mc4aAaW5tMONoivGvKlHxrSECeTytp3gwbr/+gtX4OeqKBlxmNa5lA842ihMy0zi137owi+XQyHCcW2VAmCfK2twMARNDfpRMBMlcJ5zZzM8RQ5M9g8o1R3R9w9QNRiU3NxG87tRvMpTILcB5nPTeRLEWmC6ySqDCAGQQXMttp1tk/M5gZkK9XwhGDoCIF1pqxAItfl6NjVoXpQ/8kgIs2wuWRuSK2opzRyyAFca8neBGHgVvNJWjSnIVsg7b7ZSWReaA0ANnFgDT103qPIMk95dXL5BIycDL++MiuSwO5l7FnHsQ5coNMelBc5/TXNiymj1STCXQ5OKhdLPx4vuuo4b/uoOokTDp15Qsq3+Mrg+40az77umdqPJm1T8rQBSNbzzmBhiUrZqy/raqOyJmY7BcNlsKIB7X9gUSj+ghBi9gbMXPxCHZuuIpSi/5OW6L7NGofyUUFk6a0d11lWYevBmemoo1jzdgAGPXtCK8UfCPmvH28FzSfXUJ81l6dZgfyl9+EKxfoDPQaIffoxAPJhX44VQeRS60SVWF7kovb5QIgS8g+SmIvWqRz8sBKUjcBe8xBk/4Dt9awDeUBqMC397Yv//KCp58sR4nBNiYXHK2uZvMLgezxoYKk6B0zKV/NTLDv+/S7I9YS7HjV4Y4f2BJOKUHBEPw82rLxBNhuLpO+FdGSt01h8vrR+78ovdBW1cUJ3U7GaCeY2CCM+P+Rq+vNwGAuOKsC1q9VuSn6BUxoSZS8hTUGaoJIcvjLWk/JVTkJPgFQ9d5V0FoyaEsLVTHccuq2xXgQi3VmVMNSRPCnOhIzOFgAOZ6PHGdeOtZ3ziXCZOMSerBDVOCcmXDYjqgIbBxGvJlUiQWwE91GuwoPHePEmp1BX7sFdkBP4UJBgeegY6FsE+efT47cb7RuvXR6IsfjXpU3/sHRGOCEhhbvLGwxl6zJj72a2rEVaZFbns34dOBF/D/VMIAz7LnzODLqqDNmtL1VClzkEXRKKftHXDXjAXuiKKPN+2dvGpiziwLAd48ty50OnoLlHuO1SU6/zGxKOC9C79qvtsjhLNrNweM0xg9mvWPWxXOE+fwWTSxHgxOi0ynfjaXnF1hZ+CfsD1KG3oO2hgJKfJxDeKhkQVN3tLQewUtLYfhIx1ggPNKMW1oc6759FMHskYEUtlDzlgiwDoeU0n+zj6mc93PHapqKBcAQh2EeXcBWsP0Iicq94I4DJmN/odzyXFHePb86lQDccalVah+nkpDc07m1GzuGCmCT3fHmYh93XO0iEhDQWQ+JnQuRTD/W7OhlZCW7RY4RU44OJEw2xFHnKTuUEftEjFkXZw4U9EADhckn2vco8E33zXrwfKRJ+SWe5DA+GLb2643JSiEAvD8rOClgjkZxP/e7eI/oqUZ6878fnd8oIOawdNtY1BPbTjF6ssJ5agpjKjJ0wkm8OT041NKzOGPUEYhf2XmGxp70pOlRjNqUF5hn186iBUOOj6jnKQ5z0ofgKeo0Nnv0WsKTv4b7p6212WnpeJu51nO0EpzWFBpr0LmR+r2cQe2TJfHokCLIkCIG8p5vuSBkJo6ow6DMb6EB+s2o3flCDziaig1G6OxvMw4GypeoPFvR/Y3r52+FW6Gxdb0vG8eMBJdYhQcmhLHDn8NiaRbm5xAvsmXnBzRTtU9IctMvsJDDdLWxdnO1nOLfqBDlJreU73ILXwSfmrbOyBi0Fp0LzYM3MS21BTSlyPTNKAI5LQD0h6ItiYT/wnNhh2jzqeluuiUWMweN0Km4P1PBeFLQ8vxRWFRzBSHjKiiu0I7g8N9/x8SUCGU/Dq+krtZhemRdoB41yXxRFCIc6kU9skpzO5+t3RFVLgJz6KrsSYwCBEQJGHAisTyRLc+W6XxfXchIsV18vQmk1P80igHlUnRPFCNZcq+TqiFu6aGPpA6Bo5lvemLWyFuAnWss/RxyLqez+HUiRNk51+7wcgXPwd3IL5yBJUP67uYl+WiJGStKCUrSGrP/1YPHWL5NtENVGN8cfz+oC0jO4daZvClhypRa3rlOiJW9eVwmzklXv3kmse8h0ddCP01Bmjd1HHK9cY3BJJzQ05fIy4odmI9XM7ltkCh/4yEOZPJd0pTZTSWMpzc4YfpmIbBdonf1zg2+mzqXoKEQcVb3aa55gYl9S3kGHAKAQYSDGBoNTYMPg0Gilgi17lJ8qCgFryG2IZ21KvkU+aTOHW3iWE6SGTA8p4zoXxUcccrkLeoTio2Dgnf61rv7QXX9g3UFjVkFSLs48ombcPIPSl9jvTOA3HNP2ncxO/SCNQZGxOW29Je5b0OvIDuLB8FPZltMS1bNbPYHBDWmVyXmrYAYO1YF6ifT+9EsaCZLjn+REvq5xKqoHLftS/T5lqY0IRufKywyAaVKRSkyOQ0uhAhC5EJXUT9c4KQo+zXv3bFjd7cDnwZO62md+1SjGfp+GyfG27cRepriNMUgiQBdxZl9eVZCQ7wIZ8XFUaqBLLe72XVZqzv/Zpccr8ukUBTNXDla10m7ViJfrTdgT52s0J8UVetfLbQLPMqz2qvyLqiWRT/Rf0Xf4UStA5yzmHu4L29hxUeUwMHk0KyItDwARS8aBy9yqZGaO/eWtY4jkH8VmhmTfiBAxSxOJWIebXBw0Rye6EduZPkGB+DPk2FCi/3Kb5fsAWuH62coXs7fF7hPBHkY0NFIRKBqSjYUOFi+mAF2tC+g0VwjE6hVRidJ7ZI8Kc6Omw/aM3UY2eX9QqhLsrOfD7IKbynvVH5RMRH+q01UonURCun/PiLb5huMNaVv5QnaqHJtMbwODK7o2MLvp3HQEOvNkiSrYQdMmVAGm1fxK/VWsSlqceObjRsPpatrSEA1+lKJX1mQvGe0vczGtJTxzeyhG9QmmxKJ5EPi9Q7mUUd1W/HxvPsY9WnaSL2VfLK2qljJNZZ3ikVn2ojlHb13AdnYTe3N8xoVSvmJkmhTaw7sUhGZSGG1+59Ph0XMjR/IajTlEbCi2D7v9og6zuU3S+/fuKrUwUXnwVQGaQkGefxPb+Ps8BfbZCNxPbqOsL9lm1QcJGb9vpeHEv/R91SfwuklSQhAnvijKtjZV1lf3S1uivLqEhu+Dw7DBuMnTH+5MSICWPMz6IJP4yjYlIEN7cqSeBl9bKwVcuK4O9y008KrPuHbCjfmF2P986T+sJOoaAni+YdzxIm5E9FI/Zghs8zkALRrNam7TriiydX8dMI3n5FLha2OBeVbibhSqjvHdXfqwlvn/Bk=";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Shares 43 opening characters with GroupM and BlockH, and its first ten with GroupR and
     * SectionL. The rest differs, so each of these accessors must be checked on its own.
     */
    public static String getAdsStringV() {
        String s = "zBDKZRj1nM+G+QPCvev25kr1IzGe/lHU7DlTwGREYhayCONSXT48NTpKGS8mBQ17";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Unique 24-character literal. No field or static initializer is involved, so the first call
     * costs no more than later ones.
     */
    public static String getAdsStringW() {
        String s = "Kj8NoHWmIlkYIu766BZyKQ==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * One of the largest literals in the class. A string constant in a Java class file is limited
     * to 65535 encoded bytes, so growing a literal like this one has a hard ceiling. It shares
     * only the common 32-character opening with getAdsStringA's group.
     */
    public static String getAdsStringX() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEneCeGS8tGWKVbnimSFmllf73F0Zxx02oC/20gaFqQORgw+gHR9qd1LuEwuUr85Cwra+q2CXinIvNlsfpEdTI3RIVydw0mnKCtQ9NYDhjf6wfV78TX8qEAQpx4VvQL3nFUunMwg2xEPHb19U8GOBDIxLTaZpMYhglRGARjuaD0cvsnM2/+kxlaDTd6aqkab8zRj4quvFPP63DFymFtrTXRAdobZXCkw8YQANtWh4UXge9NjRWIK+Tw93aBb1Asnvyi6IkqFcoNg6t3/DwFXjfq9zVzVbeOSwjmpOUcJbUlnx6BDbZ3UFAUxQaNDjl5YfOmeFXoImUflZYx8fuSSP+bjo45v2a4rJU+S+gOk2YeM+jR58nHSQ7p/SkuvsLAu8yyRTpkPnlls+SZkbqnlWmARtxg8Uhcjfxn0ofl/Hnm6PCYv/VZ370sRm2yVouiKgMF0UIajr0hNLiAT5A9jk/TPw7nwhPwhqeUCtcBFtwQdmyfKNXYMyoeRNjrfhMOUFkvc3QSlpyXTM+sn9E7G6YmNH3yirvwOHIXZjZV4fTmOo9P4G2K+1gkAYsERKanONSg5b+r4nnoYjbdOSvtMxRERmToys7sV1C50ngAjdgisFWNUtVkll49byfSTejfiW+ZZSDefZrJSIVC4576ODzHGJrd2MIE0pN0K/mioas5QEZ98caEjvFIVMfxUAaLOdOkVo1j794D3mylZ7zORQI7Zl/MOB+ouD7WvHOqKdoHvSr7GAvHnzm2iIt31kyjVj96GMzZXahjKpUTZBnHcKdpK8pmf5aXy/Mxldeok/AKd/IEeRIJa8PR2/fLxfSE2Y17uizOiG9AovN5NhyiyzFVUexu61bpfx7IXP0+exXrJITubX8mC4+byAxsBFF5+jWkgIkTuOugiQYdwm3iTnl+Sac730xAFZYXQnh9v4zfVFbrm+ajEoqoTheP0QM83eDwpakRIifXICeXczgW2HJKtCt4BPPBnBQeZSNdp47MjpwEsKSIF1BsIHDCTgiefSHAkoVl4MKDy9wunYQbAdt1hOf3iOb99KMlRqL4wPyGHjB9ohv5yZMImoRkTvihQAUGCLVEBLY9RJzwqE28QFtqLFJ+DnzpONjZCiAfybuZHg8hhoCUjsGV6FvsF+8l8pNQR3z3febITmpZVgWdGdOcoiqq+W9qNxySRuxLV30ZiT8R8ncU7WOucR8yXL0y7wmgwy+/90aJBAyRIa9VwGe7CcagMh5nGRBOg+sIeA5kRFYl9+gaZVQgtd51IiF4+ljhpV5vdHKownNnu/H37dL5uyR1ERJnVnuZOPwuTTQH41sOqo7fC8n96iZTUK5LR+5uPYCFid9eZWPpg71GcZDQc3g5aiAS5ccYf4mpOO7HQdBAE1HMoH9HPeU6V93CXXDJbF7NO3f0b+mxbdKo0Pe1oROlv6poyYjI4XeL46HMr4ag2KcMk7/Qgz+lHuvGIRfnyxPjCcvR/UpQDMnMUnULHFrmJrQGr3NcTO/0t2AtV46ncYn+R9ZolQUlae4C8LdfrLz6FMgta22VAyYNN6/YgbcUP2hxIP9xVoluqdTwFgHKysrRa0150Y2tbEnoPfDkvXDuAev/uIMZ/L2WcwgxT3cm+V7ewniEzzg2MVlYsplvguMy8AJxjIo/JTokjlSgjOR3g+JxySlvM+gxiAi0t3ah9GnpVmrCLcddcihTNLWv6RJejW/RL4MKVvYE8vY+orHVUv0mshdnDpWoQfg/eIhJbZ0vU4QSSU0wBO1MfNZr2ecSUt0CrJvJJHfJ/HvovmY8pOMJPZdY8LlujHGfKVJjRv6SLC2IszKLSbgu88ZTWA3S8lR2ejGHC37i05PNf5QtLpc7R/EClV07eWxiTcdQ/tYgwfuSUbqyj5OTWmlKQBI+E/Z0kK67e01XzoQ/ufQ3V2qFNOYGTo1oKz++pm2rqknw8sueeNDRWJf/AgM2wYJBztf3s1TZk3i2y/mrkPbD+IB/07TkxKyRagc01KmMBQKuOIxltNHXmbnN03vi5eu564P5DPq3pMVs+9cIKYn4NAdxMwlKSQvpOQ/opH4tF5hTANS2eLphVnp0CZ6RDzO6j5gB39Xv08Mczk6DrqXjbzlV8OPStkX6sgQ4RjbKYBj7rKgROFai0onkYf9v6I+2CVh3lbNWJMKhyf2h+fGbxxr8fQiTuZm4PoDk8JZT7c8dzV3kvj2G+LpjyUZWE2xOskkNh2pqKcGO7SEpTM26IqXRtROERY9gsBI3PEik5yxZngfmgAFMaZlUQuSEs3oaRYrTxSeUluLE9jBnByVek8n5l7ootwi9lWtULJZrB4ejK7oW69/YfXNFCPkHpwJDZuABWY68BGTuJU8yg4JGkWLRm+jIOIb9B6eRdDU8Efyk+WNBmBp7MWZfzhSUyRnpGHzIgffByjnCzJ2+uD+wEJZXkRrUuzp2BpLYG46GW2WojqfG/hudBXMCi+Dix9u2yQWxNAGLjnyyDvBv2YvxTHLzRiNF7X0eYWzwKCYS8Fff+rcGlpPVjjiQxxYO6VII10pBEMrjNjCB7oo5duw62F+muQzjbwOgZfg4PWBsUL4HW9F2e12BqdFGFVraTMK8d4sp9XPzFhNE1vEVfGZ0CTyesy/ZH+8uEv9b9RHKPl6SqDJLm2CYyZg3rQasXbI7MpIp3AXkApT/0IH4LyMwS0fyXZpN7d1psQeWhYmqFGecYeDpFV6cwVjSouDyzjMEJdznfOxj5om0EVF2NLigrxb/2NCOxDsyh80OSDNoscP5zbzztLRPr7jKL1ysNBNbTHJyYLFHQdkY6T3kCW0fJ0wktQbXZnRTI0+RytqnuwzhbAW9dx4ntLHB2gW3mg7/ys8IqmceffKmowIAHAIkY8gWori5y/0YOQi2jI7Lgo35mLcKKD8RooBr0x8jFWeLSc9DMDCL5NTLki/eOFEVGRtDC4igFNIDD2Rpk2x9Ts6ZWHgitKGkLnDi2I3JDOLw0+Qz+3s/GUVJb51awqIOjSijbkSZ2GmYuK9Mom6WQf5I42YqHiABdPNs855a4wBiyuHHwf7hV1xr8TrJEJ1Oa+J30O+umoPk5bhzX8d/8V5rQbgFx7cjiKfamQ8HDkapz0sw93KGTreFdj6of/vYdZSh6EWkkhyBFE7AYJzRdorVN6XP9P3uUQYxTFtgrq8+uANVeOsrork6Mn/arEA4Y13gxqDdeShE4IhUxA1KKTNOu/lDgq/J5GplJnfgT1Mrw7cMqsUcpNkAWjBYcggu0mavt0+3ibqIDDbSJXrBFz2e+mvfbEktsSB91wy8JuL04wccLZYcPaMt7q0NuuKN+vHAWgfFUnySQPegYXvwgRC7S6Gz25bj8IYPAxtGcLl6yH0XHWQIJFZhSGwYNDbx5mLo9eOm3d5Ue+yh6QUxeyP9px6lqXdtbGV6m8Z8x5Gpt86gOCr0Pydlsu4JvUtVsbGE+3tXQfAuABZIjFVCGteCV6caRsqhkNb2zPcKql/c1yweD/bsdnr3AF+AeSZaG53FVndLftlsGNt3J13jkjmX+pl9Sd+FG6SnrQmj/MVgSR6Gox9TFstnAQnwyXXQa4d6o2UMVBmfk1lsAm1c98TX9uiadkXr4plaLwb2bDATsYl5JGoOOvfK17oBF/sKSkV3PZSRau/MVrKPqgL/iyW01vj0L8NQ6T8XgSbl7QmUX4g5Ko7e5ht0uLNQ7mqhO4LwAWw2Tfjh03L03/qnV/av+PB2yNlbfagkF9VN3ZtfIcCcCh6T1HX+We5R4vFa5uyxBj3djG3qivYXtSPQL0APQNO8GrtXeTeXPLhg714ZujqV1nZX9S7SWN4CtAcseX+LQi0VH38wRSbtRTWk/usn9Puh6Pgb/X3u2cIheK/tv6y7IGErHstK3UIq4n5KDwXZltCCm91oHDFSFUefgGpf/73NtVexhdPDYhcTTy2NeIhCyaT6x2l4STZ0TGpKb1VGVicLc+Rmcf9CvXibVS8/rx/a4UOF51qVdNvtA4JT3x0eWD1ERTDUDm1tMTgq8/t71w/K9otYnBVefOxYAncMPJBFTnfJx0spdUUldTv8dG50JlAag9ihUvMG7IqNfY7ltx+Q/RvKNf1KlaK17rf02k1Wt4TGmOLRZQZttkZyneswWUs0GQoDBwoahb7eLgT2O8/fnJUBF2g2Hp1hehQKFI06mzLKQyD/4eKXqilkLi+l+ESFex8xxSgN9oyQRK3UaPl7X8WAXe8QQYFohaGF8sBhqFfP75YTM23K0JCCfemVRckMT8NXDyu+6hqSi3kdnFmEIFyd5UTm2E4Xo3AAHgcJjJp3Fx+iwnIdJipUZbDaS6J8CQFdSk3+0CwNU49MgCSOuTMdaHmPsJOURLkVJXc/htsN+JMfbSgROREmI+QHhs2XdeJ2GMEvPyueN17LbzYP0unMZu8Hsme0FqtOYrMezDFTOLC5gUdatin71vYgjSjivX1prH62af+i3h5FGSoNfMroLF1NSSaqo4SqIXoZT5mbwTuNaJZcAHBpHr4Fo4p3ezkSkR9qsxjpfVpt+EY/IsWvnPemfLrov4Y+rOmDGIa6KmCZONZ2ar76ljKfUzrcRZNN4xI55fkpQ9wNXKVKvM5tGDFC3KdTdCRbYwr8iwEcgopIda32Bsmp2Jy9mSgAMdfSi/w2q2oYWQC9OCYBLPhknqkypLh5J1Ia+ijvUcbzPoeUSRzuca8W74dz3gWEwLNb+z8RMtpGDZtRqVVM0CKQn7ztM+R9lQiIIxvF0Bj9o1ZZCVrOLx5oK+Y2/A8COqerJxUtz9qZLX9V8Kf71cVmKvEFNjjW3Lm1azKqBm74T93mcnvKzttyNiDj/Xxj86MwfBvtNpXKaZbxwAHdDuFCJA6yVdOVJ8T3hAzxzo3MwaiwdJ1GbH2fuiFa7Nbb43pfnqjZeaAJxgeRiaYcs8OBEdFtbL/HN3RHN7CiBFgGbtu4OQ=";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Matches getAdsStringT for its first 64 characters and then continues with different text.
     * Editing either literal does not affect the other.
     */
    public static String getAdsStringY() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEhr38eulE3u0upx38qlIOe29RW12Qg1cjHaOMuhSnXDeF2870bV/pCUgldZWMimTflFWZUbOGgnhyODARvQZI7WH7Hrc0eyx1vEX+7KXqGqVMAUniea1VMK7k69YGZmEG1Snmvy7fthx9qrLsiNNxFZOhDdbCa73Cv/i9Oc7UifufInTvDlpWCP5P99W+IxjCaIAV3v0KBxNzJvq0H6q+oRUjqPahzn2ISyuaNSCo5k2FFVaBh8dFEh6nf9iUC1lxJEeJypg1CCpNCY84KavgJwedxZyEDk0cRwnVgft19mH7VzBp/susSGoqsP9PtMvgvfiGAASyaMjQ9XeG3wpIjkPhsUNSbfl3oq9ETkGI4zyNMNn4DH4uwF8NW1YvSvCQAJOirs74sQdYyldtT8G0tWgzeq3VV54LCuz0z75woxeTObyQ1UVoNQ==";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * This literal occurs only here. Its result depends entirely on it and on the two fixed
     * arguments.
     */
    public static String getAdsStringZ() {
        String s = "qUoayG+On1bmFxtKxIHLzhfpmT8xio72hNHgvPxc9lc019p/36YDLMTp8/ZCnJzk8EDYthDFjwUAPphARBb7S+XHJRexJ9va";
        return StringCipher.decrypt(s,"android","20150930".getBytes());
    }

    /**
     * Unique literal. The only difference from the accessors above it is spacing inside the
     * argument list, which has no effect on the call.
     */
    public static String getAdsStringLowerA() {
        String s = "TQ252Xz/6Kb5ktaFb0YSJ7hyop1V9ngTGoCIS3jGX9KIf+iwsS54/g/g60W1R4Th9G2+vNwDctao0Lwa6Pz20w==";
        return StringCipher.decrypt(s,"android", "20150930".getBytes());
    }

    /**
     * Opens with the same 32 characters as GroupJ and BlockM. GroupJ matches it for a few
     * characters more before they split, so the three results remain distinct.
     */
    public static String getAdsStringGroupA() {
        String s = "d9iHdscXeekrkHzi2myuHaqVjlJbtd7qh2ch4yQTYcf/hoiJ1XiTUQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares a 32-character opening with getAdsStringH and BlockQ. After that the literal is its
     * own.
     */
    public static String getAdsStringGroupB() {
        String s = "IYaoXZegyg0YWdUm2RfKIZ7/7KUYl56SEYzD0WUUi5MlHCX+LDw3+g==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same ten characters as getAdsStringP, then differs.
     */
    public static String getAdsStringGroupC() {
        String s = "Mra3Ph7S2rWKjhSRPadlQRT9mQRK4kgopVjSJu4OcRr4xAjkk37N0A==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Starts with the same eleven characters as SectionZ and BlockT, then diverges. These three
     * are distinct literals despite the matching start.
     */
    public static String getAdsStringGroupD() {
        String s = "Y4qDoAlocDgsx/sF/w+kjPpZCVi3c7Jbot9huNZXp9Y=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal. No other accessor can supply this value.
     */
    public static String getAdsStringGroupE() {
        String s = "n3pXf3s49Lq4DpW/Uo2i+A==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same 32 characters as SectionO, LowerB, BlockF and BlockP. Its first ten
     * also match getAdsStringH's group.
     */
    public static String getAdsStringGroupF() {
        String s = "IYaoXZegyg3mTnjdNCVUtJDJdahwoRhunSamc1oBMwHZdfWHAEbOiw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A 24-character literal found only in this method.
     */
    public static String getAdsStringGroupG() {
        String s = "VHX3Fa/F0Gu9tutzBlRpfg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A 24-character literal found only in this method. Each call rebuilds it and decrypts it
     * again.
     */
    public static String getAdsStringGroupH() {
        String s = "bhf9NOH6XpdpceFEND44pQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique literal. Its result reaches the caller exactly as decrypt returns it.
     */
    public static String getAdsStringGroupI() {
        String s = "oZM6EC8Kv/mK+Ly0LlDwrQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Matches GroupA beyond the 32-character run it shares with BlockM, then splits off. That
     * makes it the nearest relative of GroupA, but its literal is still a different one.
     */
    public static String getAdsStringGroupJ() {
        String s = "d9iHdscXeekrkHzi2myuHaqVjlJbtd7qh2ch4yQTYcdkh8ZiPAIwEJ5beVhz9Gdp";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Opens with the same 21 characters as GroupP, BlockV and LowerY. The four literals then
     * diverge.
     */
    public static String getAdsStringGroupK() {
        String s = "B7JVNS5FZLioZ929hMl+6bSYx7PucjigdZpf5fcDJrzTvz10BM2RLw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * At twelve characters with one '=' pad, this is one of the three shortest literals here,
     * along with BlockL and LowerX. It goes through the same decrypt path as the longest.
     */
    public static String getAdsStringGroupL() {
        String s = "DajkJLpqbwA=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares 43 opening characters with getAdsStringV and BlockH. BlockH matches it further still,
     * but the two end differently.
     */
    public static String getAdsStringGroupM() {
        String s = "zBDKZRj1nM+G+QPCvev25kr1IzGe/lHU7DlTwGREYhaMA59nB+7XURTAZYE5ywDe";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal appears in no other accessor.
     */
    public static String getAdsStringGroupN() {
        String s = "VMk+ekNMnnAYBGq+2Rkwtr7ayiLPL6hm";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same ten characters as getAdsStringO, SectionB and BlockG, and differs
     * afterwards.
     */
    public static String getAdsStringGroupO() {
        String s = "GegDIEVDnj3/WB/8EigHA06FpYat/pG2BCKPB9XY80ufJ2GKypYsag==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its first 21 characters with GroupK, BlockV and LowerY. The results are independent
     * of one another.
     */
    public static String getAdsStringGroupP() {
        String s = "B7JVNS5FZLioZ929hMl+6bnREXP4Lkw61O2MGEc6uhE=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Its first 32 characters are the same as in getAdsStringF and SectionW.
     */
    public static String getAdsStringGroupQ() {
        String s = "gpIGlxGWyreGx0hCUh++RaDQnQStYWLKV3NvUTERtHdkdUEgHRbGqw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Its literal is character-for-character identical to SectionL's, so the two methods pass
     * decrypt exactly the same three inputs. Changing one without the other makes them return
     * different values.
     */
    public static String getAdsStringGroupR() {
        String s = "zBDKZRj1nM9E0kblJI9lfvfmKYEksshIOZ6y/edL2Gq4dba4+evl4q12K9TviI8y";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal that no other accessor shares. The cost of each call grows with the
     * literal's length, because nothing is stored between calls.
     */
    public static String getAdsStringGroupS() {
        String s = "MBfYpNgDNh5GGn5EuYdVHeZQOJx26InVATNGy7VXNxO7kyDH/L1uOoC51vP7WasgYYhU9cEEbDYIgOsRflrFH2ipSsbcxeULUUJb6py4WaQv+x6QfrCW/2wYsHzD4DeWdIf81yzOpMSfWcsGqpUOHvTnfm0JNjYLh400dT39rzCToVULBSLA+nakgDlkJIdI";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Opens with the same 22 characters as BlockE, then continues differently.
     */
    public static String getAdsStringGroupT() {
        String s = "ZjxfyCzJUx61UbBfV7rH0Mnflor1Gxh9w3wts84PfzGsQ3aMqZu0EGrsPst283Te";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringGroupU() {
        String s = "cWLq1GJ8JkCFMn7LKdVLOQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal that occurs only here. Changing it changes only this accessor's result.
     */
    public static String getAdsStringGroupV() {
        String s = "p9fKDv1FvhJzlh8ac4jOcDpycT2QzT1ZPmPpLPdda13LCFcOFLs1mAkNqmiY4Fszqog2dO52PXLEnJamqpCE67+JKroTt0QiBIGu5H79Y0dwYtLgPMdaxZty6KJEc8UmygqF9PYHDHJX1Fl6BsJsj/dIYgpOuJLUS11EclVfmnj+i+g4rWwTo4uqwQRhQy6iSdJ93qiqoFw=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal, passed unchanged to decrypt on every call.
     */
    public static String getAdsStringGroupW() {
        String s = "CYUbVBTCIsZ13ei/WjGFYg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal is unique to this accessor.
     */
    public static String getAdsStringGroupX() {
        String s = "WJgj6cchLhZWWYbYeM8MYz9vWfGgm5yXe838Hz8/IHxd85a+NqRQFEnotqkLm/xqxfV81xwesU4bmzv24NF2HfWajYOJXeudbhMKudfFbpQkkHOCt7vh1Gw28bRgbqKAjZpdcIlawdM=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringGroupY() {
        String s = "CWUY4H80MuO8BBGhobQm3A==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found nowhere else in the class. It is the last of the Group accessors, and like
     * the others it has no link to them beyond the shared two arguments.
     */
    public static String getAdsStringGroupZ() {
        String s = "Ek12ihNbr2OSmBnBPB/TPI3noz5tmW+xaHJFNyh6RcRcODEks3dKtifI47We0OwsDN8plSnuj+QrpkqenYK5VG4Bd+79D84XcskJtFNgStzRwMyMo/w49PW0OmKq4yv/";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same ten characters as SectionY and LowerC, then differs.
     */
    public static String getAdsStringSectionA() {
        String s = "liZPZvaiCi4KkHmQ10A1Kg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its opening ten characters with getAdsStringO, GroupO and BlockG.
     */
    public static String getAdsStringSectionB() {
        String s = "GegDIEVDnj0LMJ99byMvXNTFWHQlUyDamJWvrsSzvY030nZ0BH7nWg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal is unique in the class.
     */
    public static String getAdsStringSectionC() {
        String s = "uo0AExFq4BCO76FCys99J05TdtgIbP+FUTeFDp/pbqbahyzw2eGmUb39wLv/Jcb/2wPZplAxRbagwiMTt87Xjg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringSectionD() {
        String s = "+mPVfp5XMkiw5w/maXZeGIG39LDnZwmbhYVIeLJJT6mdRufzM1WT2Q==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Starts with the same ten characters as LowerK, then diverges.
     */
    public static String getAdsStringSectionE() {
        String s = "yjddDjIrSp6+G1lUtho1O5lqv8CMie/KlkrGPmWf5vQSqqFzTu+OQwSY/KzQKjDMBCKEI5X/gCR7WxIDDYzUgb7PdPJhLKkUTFbvJZuFik4ZfK6SuG4UNM8sMaRfbku8";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal that no other accessor holds. Each call decrypts it in full.
     */
    public static String getAdsStringSectionF() {
        String s = "K2STFjxWgUt+U8Lh0NL7oiKwNIkyjMkto7DZ4v1mFbIbMdQ7BsXhITO+0FEz0pnDTVITPJPGWk7ZmpGiidILBBVE6YHd7VQP8hLlZZVvp8sgoAZ2nrVHn3IMDlZrIBm0OAFU/db0zz8rekKDAEFfqO5vonIB6UzSOrifPmOa4cw=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Opens with the same ten characters as LowerG, after which the texts differ.
     */
    public static String getAdsStringSectionG() {
        String s = "CEnf1tUGaNZ9MB8RJlPxsgAyUku85Xvi49rCv1MGSE9xGN54piMLHww78osYZx8pHrpI2up0lD10NKH10+gkmSVBfQyhlW5IZrh0dlBzskTcZHb48IOoQF48/lb05Kml";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal is unique to this accessor.
     */
    public static String getAdsStringSectionH() {
        String s = "YeZjLPjUiWtKhQrp0KWIvmTU+ule/ag5ZtJTx+q5bX6db7qr37mdGg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique literal. A failure in decrypt for this input propagates to the caller.
     */
    public static String getAdsStringSectionI() {
        String s = "MuA+2f1v0bNPV7lw+EsjawZtyjO2NtkiCK9he5LBKtfiOIlfvLh60w==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its first ten characters with SectionR, then diverges.
     */
    public static String getAdsStringSectionJ() {
        String s = "s3W43b7hqPiJtJF43Ricfg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringSectionK() {
        String s = "/GfHCRq7arzjv3bvOqVepto3gSPyOm+C";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Holds exactly the same literal as GroupR, so both accessors call decrypt with identical
     * arguments. Any edit to one has to be matched in the other if they are meant to stay the
     * same.
     */
    public static String getAdsStringSectionL() {
        String s = "zBDKZRj1nM9E0kblJI9lfvfmKYEksshIOZ6y/edL2Gq4dba4+evl4q12K9TviI8y";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique literal.
     */
    public static String getAdsStringSectionM() {
        String s = "hS8gkDiSXDYXuQTBgGs6E7EROO102Lh4";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Matches LowerD for its first 44 characters. It also shares a 21-character opening with
     * getAdsStringF, GroupQ and SectionW.
     */
    public static String getAdsStringSectionN() {
        String s = "gpIGlxGWyreGx0hCUh++RcA204rZeVjmpdpvFKOgqq+p3nbiwy4FriKl0ayL8JW0";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same 32 characters as GroupF, LowerB, BlockF and BlockP.
     */
    public static String getAdsStringSectionO() {
        String s = "IYaoXZegyg3mTnjdNCVUtJDJdahwoRhuxQB/s0fv8MGNMZ2b/tIygQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringSectionP() {
        String s = "WNFmfCZAg+s2VFo8dsNd8g==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal that no other accessor shares.
     */
    public static String getAdsStringSectionQ() {
        String s = "j3sw6a+sMcxVKvUt7pcrqXm/nB+BVot9ccvovjkOqKwpwHAupmh9qJzQk8zLgCjoAof9eTakXRKNf82wU+SMt4Csee1zLCHDt48J8owvgbzf4GE4ga3p+aOrq9+kx8ETo/Ayj2vqR0hHZclybi7o1N8vqLZKoHUe";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its first ten characters with SectionJ.
     */
    public static String getAdsStringSectionR() {
        String s = "s3W43b7hqPh2onOd5y5FQg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringSectionS() {
        String s = "s5Mh+wtHgeJWxM/umrl33WlGJcHsJWK/ggu0tGR/hgk=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringSectionT() {
        String s = "xc01bc6qgxZMd3E//UZz/Q==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * One of the largest literals here. It shares getAdsStringA's long opening run, so it has to
     * be compared in full, not by its start, to tell it apart from U, SectionX, BlockS, LowerQ and
     * LowerS.
     */
    public static String getAdsStringSectionU() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN6Oh1+wQfci2JV8FU2GPIlN+LT/O1X54kBMVDVfzzZGat1I+HGuIk1Z1i2651QIDXaKB0XITNEZao4yrV8CC9SuGqEEsbssYgj3aYygbUDKBvsAK8NFJsLVQtBKvMZJZ4Ows252v5DH+ZbucyB8l+kyeFrQspd+usx/XZjYa6CpoubiaPqWoPk2NRj+QftjBkZIrtlUSuZ93wqPY8igAAZveJF6U+z1ZqVVW9YxdS9pbiXE966i1u4oh9vNvCqKPYHiZJfuKJFY06KcHnqqajyFIqbcB8EUw8GHJr2+VZ1QvK0qmJRo8f8FIa3Pf8ln10YdG7jtPKUKVLewTWezyNXg7UPW3WdmRB+7PYBPQr90UR6XgaX25U8EB8ostmeWy6TpRPRY43LT8fgsf1FNgzqe6FM2af/Oc6rITRdGE6lykInTwIltSwjwCg2f1W5ZiUB0WS4naDxsRAiUf3QO1lqpYVW3nx17ADp41hcUf9rnYRXRMvY7PzvPi6onRWWH81RfubyfSpJxkqDUkIofBs+qpmLPE1bvfwOFuSmlJvHpoU3HSJGWn0MOGSdjT+mccVbhuPaj5qwniI3Gtm2iANNyOViTmGBsO23pj+UXLhirWbmPZuAXYfe7kAaeI6jEbKjLS+L4sbXDwO+8gOlW6TxC3NioxPUpEkPvzVCyGZrhy1s7XX1KbMBRfkKdDcdcz2WGj5ceN0duzlLdu/SMXTI6KpR4VjIoLKv4+zd7b4IoJ0x2RIVzW6H3nAs9aMEsTXIqmy9xp8icG0tpjGsRMg459MnM0PaJb036K5DsnhjEqAbxN0yxa4I/U328bDJU8HQbgtupgiTOVT94o2iZ6NogsmDvFbYBr/HmdjI8QgkEI1yWWpTc8JMG/GNNRATd/+UsOSqTZu72Ol5IXog5HDdFcpEqnRCcggOg+nMqrqtYTfOXlIL9k5+al/5EY84nIhBpg1JMsL+LZIvzlt2fODg7bgBdVvHS5CfWbOui2lCNv2N4qlGtBZKJIeAC55hm0PLgmR0spNT1YdcZZygSCE8PJZm1hvkArxJaQ3ZJUEzoMa/AoOEvEcXYtnWaXgqScebEhSmPimCwTijJOOqK0RFcbHiGgrGAKgBvPmqrz3jGyw/do8ECEngdDcSyrlqzmQ6copaK1Fj/done2H3EeSNZ6O/oboLY/XpQzjWBmXd3gJTiYTnrPWoGqWncgVKXSDds9wMRfYKWgbiT2MRyYaEjcheP2O2Ckz5nspRFd+hBujptE2R7icRdMchMz2GUGbHBctqj9Vh36MN4DtbhvdVTxKTmyL1V0wlnhBn09iQfqxu4EUJEjavisIXfyQ/clkDVKb/lT/2NdPFxa01d8ZCygLsXvOFCl29tMs6LyWtKWTMeo8E0uYmXGHlpNXpM2GA0q5QQSPNGMPCH9bAoLFhldCPlxCENAebJamc2ge4175z9BNPWb9WVH8VmbjAX392sgKMp9IAcX0LMzfUa8FTjZtgsuKuBhFrO3ZnF8jRBmI2YmhmZBd/uYr0BLqxacPjkqgGCxpw5wHIehgutizGRxg4w4gQTXlUhTGRM9KIrpDPpvgIsHToMQaoN8QXch3isnQ3uPOdygPqHRmvtl6QfpTKpStU9xyfstmTEZyevv5rQhX/SIBQgSGCsGFAM0iADODBwHB4rccIfEYNvkmfKp2uY4C4R1A6RlDS1NHh7ErbO+9IKMHJQxuDfef9xxPAW+DQ4gZEzzh6Q8pvt10Pe7x9dw95gJLH6Ks7X2U0MeEZt3/U7b8YBYEqQQSacuOKErU71taK/jx+C3xeidtYghOzeq/so1hO4uJ40h3MI8bZDKm7UoYQFULo49pcAosneE70ReJ9as+FkCYNxIdcERRncgo29p2F6oN9Lm+hVnEgun3eXa0U+MqHdpvfnmyRloag6GaDg4VS+r5LarHRWVxEgiGVqZLvTevGbSYAju0mYY8kMDP2W2IgVLn4tFI3KgRwZZVI9AxkTkqu8dia7/1gqZNaXUzh5DfMPvbWXhK0OTu7DuwC+efJwNYxibRNvPfuLNMKfWtncHebJYnsDJfO0UAGs3qEKbj0ZRzXfoollPyq+5xHeS0VATPveh5vSWPbKiyzgY7L8IyXnHAKepdB4ZbZI1d8nXs5TUc2TTFv1UuKSUjNEQpmJ7Oetop54hkeDslEXrYBpYNln6zUjABn18YZXM7a4lOKB9PDkv5xmo1wg0uYpG90/WMsXQvrfa59erb+wBOeUsBFEx2LMpwXTFdTlShSfYlMHRcae+RJLCs+37d4cEQOpuEo3/1bdYwP+p+KbtBKDujmXrIIO/nKS63ZoZHj6ty/lKRe1Z9JV3oNdWvs324hPNp1pjQ3eDDRbK06r3BnajSCLMcR836CcFJhKmm7fKo+IwtRX0HIDgjXNwHcqJ3/qSAnEcMgAqH/ws0vZNsIcWVLvmj3AhzpYcKSJ5isdBuX4/1+Eupp//Cb3kcLB+gfRyG2qTTA1VLWf4xBdf3pddA6HDlreXtkDfRqdf1sncDXXgxrDZqr0zB+nccQzGLctWOCOt43otFtK8RX+3O+G5bRPL2rpAx5Lpyv7dOnHX8wYhA0DYneOkqP21a4ZN4y0xITAq+DTGpekosy7WxO2QZw14QL8T/il9cmjpS2+BRGuEoPVu5zS+UPZw1LEiXemUDlmT1WsIklKGKGTUHxmqxUx7EY+KL7WyeKNT6qmoMwY0yiViLc+S3iuTkffeekaBsZN56Vr8XR6q8Il5qbneuFXypOGEOMMUm+x8DoXCudgDtcrBzG60eJa5qU+9K96BEKA6IzMU8XvBfV67g//lPVpp9hCA==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal is unique in the class.
     */
    public static String getAdsStringSectionV() {
        String s = "hmYSCZwG89plb3yzX/rgiVp64PmXzoub9QkOX/h9ef8=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Its first 32 characters match getAdsStringF and GroupQ, then the literal continues
     * differently.
     */
    public static String getAdsStringSectionW() {
        String s = "gpIGlxGWyreGx0hCUh++RaDQnQStYWLKy+wZPdvJeSQ+y5MUbkyyBO64u+sMZ2SF";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Among the longest literals in the class, and it also begins with getAdsStringA's long shared
     * run. The class-file limit of 65535 bytes per string constant applies here too.
     */
    public static String getAdsStringSectionX() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN6MQA1vzrT7q0MB3yepOAY9bE3EsYTBIMGLHnWNQuMfeB1yH6k15geLIlHEU9yh4Q5ubLL8lnfhljtefrlrCcOguHaP5KGrzou8+Ht/9XIVc/GRKABJAlnQhAy1/SaPv/m7wTSEVU3sIqLCGlG8uqrjT7HzBrb/YJybGoDXaCFwpThUl4xljb09rbx1E2M3FT0DaHV5/B/m5TmKdton6KsGv1KeGz7lE0KN1BaXcBdqBT4HHNmwOOrlFZ6ew6IPcUOQd/NvuBXOC4v9NrFJH2o1VsK9svrhcznQlD3VDkSdOY3HKjaRZdhLuMZAdNlcLCiGk7cF7KrVLuza4QsJpNUcO8l5terQ/dbJN+dIpxPnfPE/lxHvewJv2jWSMhoMEVhvqWdb9px9dBkRSQnxOL6Oxaoz+8Tpp7gFEzXem/bexebnVhCPQUfdD9/LcKrIRpT3YD8tf+Aj1mPjUeUxiT5HNLeb56ObUwH+AaE+v2DXok2AuKwtUBelytmpWsxY8ykPt2XUAXNpC5/vlYH2A+0eI1k0pg695YfYBeOY+b+b8/rKRjWO52g0AVUHnEvdbaIyRRyKDej/1teQCmEXZMihlcimgGyBUJZGbM0AOC9gnPFZFudvyDRAFA0P2JDCZVLxdAwGh19s5e0yRUUIwr30VwwufUC4/bbvwWluLBsrqCw6pM3X+MwePgIUDyfZOchttItdpuxX+3bpTDLi8YRAvuDohEeR7Rvu8kx80WRNOkCJp4A1sSMF690Yf/D6/vm6FYPg2FhaRVlH7xoBQBy9z/de3UDdQXPEI7NWltkCHnK6Ut8/dG1M/GX52gCEwwW6VAFFrlbYOBKqm2MtrxuN+nfD7KiwVpbpm4h+7ZAW/swdiD3UW6peU9R3yOIpX8qO5oS0KhMBCqzhr25pe1uwHSNC9SH0bBk3+oi8gYW0dDgxXkGeU0JVb+BoZbxY98VUGDWdzhFX/OeFjFPLRlh2nK63Wiu3zNi1jJRHbP5EfhdJVCR+EAAWNzM6qqUBCeZadTnWnVzfHjrXpTLSIqe+qdlbE/o9yOtdYXkZHtYdwbPO0IEUn/Dp+uihRJf7KTIxm54woA1Jz/ZykOZhQE0rUIwRfYx8b98EqMFHiuA2dGmGu4TLooCdBhEpzI1JyPk4i/vmTsQVryvJanw5NhUGSjCyNASM/w+ArC8BFYWDFp4zVFvhvmajcfdRY/irx0DykSHICmz0RH7i8wtC2iADJD6YPxaT2jdBWsGrUp4vbcm8euO+3chle5RkBljhdh2SG5+SM8gGu45gP8KUDojDKJqGjB/waWcA3krtY6CXc9wKnxd77MIAkleGgtsJae6gHQdOhi3C9ViUNaenJyGn5sxHKwQKLujkXiihLQNLLDA+oIv6fW2k1bPiCZPhXLfj//eEOdBir4rwrFLUHdb+d3tDg3kMhd2iJuIZtZGwYViNNiK0VpfF4j5EgcBvFBa42KCa/qlfBAZ0RJ3VUu0iV6+agizkPrFRKqTdIlCH6To/KgsiUYKULlLEb0wgaZcFx/TpGWi/tdAQCc8jvEydgDsAxW6L8Luy+IqZOYojxS+tK3UE9Y9hyXeDkIhpd08a8Mdlk+tZD5XIqv/DXy685JYRgq2bdi8xi/WXMIlcwL7BDj+D46zfUlzJ8l+1NpBWL4QhPA6sMIbSAgFTS3OAibLtl+Rx2d2b0P8i/VHryZ2TNRIUOP5G3/X1AoH5J8qsVn1+VB1f7xDsidDEmb+U19qhh2EWTxXCB6O4yaymOimsbB3qwICZ8z+77mrLCT6B/FZXbgyTMcuziS91GBAnBws4sHJ4/GB2MyOvzEcGEpWk3TDW9atFXfD838VxwSnlNAfPdBbJRydoCnatS0lzE/hEGMYERBJMYdDPKvKAVR31L8ZokkioBhkIASwEnzUmxeQTKAhqCa+ZrLhgAC0ZYVM9XKHsSqSPoCarNBvRo3lv/S/OyebZ3QwEWiF0e0FjrzIXUQOpo6Cfo0DLrUqLJZXVp8tPKgcgafAW+z4DU4tAwN5Fv+Iiw6VvZQtHCYE6aWVadHADMziyy4J5jo26bHBFzgDyXVcF7S6aS6JKX8BEM8jPN5eWTYAcKkCnrcqBDvSbPy+MquZD1Kyn5w2iRtPlk0h9rog+Xx3I7fv+HutOnIlJ/j0F2/dVt6NSbAfWSPoPstuES9uUQKH1g6pBZIav7bsMs1Un+0Q7mnqzLiJd7TRNXs7ay/yBwVFiGpdhZauD+VnNsYJKMGyBQAsyzcMDQw+HzB7eNzh0kLOZzWt5PzwTHetVKpUbX17oKeGV6BNUyC33ylgb8rrJpYvRKyc7jZhUICJZgygu7T9E7TKzKOXoH9hH+ws3yQtuCoEkBpL50M1QdyddDL2vHu5iH6eXewO4EidB3VN9s+aovSya2SW3CQJelTVHShlZCSl0ySAg1iMzyVMArfgtJ2/ffPhbF5gkH7XtcVH+Ql9qIYMZvuBDWASQ/SRVRvG+I7uc713SvKuSWuXbXfsQ3Xqv+e5o/etHeXj+ZuQLE/b6ewJS0phxAWLXw8Bpab9ETzPVn6/IwBac4Y0Hyad+DDQB++fpnhbZ1DsiZ3Y+g9oU2xdHsqout6+2ja59iIfxEEZXzFpWv+FOixSOMpeQ9ZYF2CwsyoWMkf9p5JZu2mXlOHEdJdAnF8nKX70JlWfbOp1CGksZ8mYGkgyVrsoKeLex1HM/zIqeDsUFlyoQB6mM5buSMhdSdXuYf8fc2VNK8pb1TnzrjmGU9RX0Wrq5HZvVgTpqbl4J1N/iYs2opkgdCTiNZD1KJB3JovL5yWOLhzPiohShPbby8U+Wi1ov9CpEXkxMJfhnnN4vhUdHTpHIOGtbVTvfEcAhCqNqOT2lEg8Gxv0Dlbm/IXb2KHHnMRpcjOdvSmZXQjNAfEs1vtwwhIr9qj20LqjfNcWd/DmeWscTJCZw7VCDwWEn01SqEJtfSRnyFp/jlzxHi8ej894g8oirM9sGyBsjrnF0RFqbupuPgvBNS3sn3tK4D/+nLGKqWp4ESt91C5W4KjGb23Nl3wRzXZcC9o57Yk7maJl8DQGy7ZXMSSkq1O71LOCqrK9ZRjQT10HizZLNB2N2HOz8rWT4N5zTASMFQdRt1DPoRK7aWsE6ives5MR5T9I+MyGmsokoSz5aj4A+kHu00Oz3nzcmCyWtICG0UYLC0EpgKb/zeQcZfge0Iv2rO81g9aT6+m4+ygQB5vKJho+ZZXJkfz8e1guDPsNRhMyPHjCClijYMoiPrdp1lDaHXwh1zNmIMtyFBj8FzHscK3MUBvI2b6K/aUzdDMpBEv54LkMqgpfhMCelHeO9MjEqZ0I0qUFu0D7xYza/svLJEpxqV0Sevd26LNFoSK1Qr+Jow/3W5mYtAvMXxtqvmBvqiE4l1xgOXndwDD360iSSD3ESvixPA/PDr6deGpmRUcpJezdeSuKBIeIQB6U9QloSA+QEGpZOWEi6Al9oTQKjfVPQbXnr6s/zrbmrjZFSrurtyhNK7Lrk3gZY25HW6Alrv7FzVZYPUwqeinL6C2AFWawsvQ04UiQUk9Cm/BwtswxXxSs9C2jYqBt6p4fCoFnx4IMuiA8zYO+TT46/af7VBVCwFuSwgSc8Fik6KQiZ+TQ6eUGrzFnjlhZQ6rUrmYgo0WyOZvvwe5XLi+A1uJTktM88cy/DS0CX9UZDX1SbKyprzA41vOyYwH1JLaNm8HAtHlZEaWNSMpZuEuJ2HTa0MjSANFLABX0S6IH90ke+8GUF/k9WtXrWKj/cjPpgn9aqPC2qnCMXoLli88in41LD5TxFzmae5hMuM5gHhhkqt+Dg6gcWKdy+rPp/HZsCvBZ5VKoDyvQZ1hV+sRrRQbYxmkhg8g9MYZBf9C7xSt4qXWMQEtF+sgG8XkDKNyJhIKDr9LeAFggN1S0F3JxcK3/I1RQYp3FBRQZirxQqzIJmNpd2Tr4DPtt/ug0dbGEvb6CpHgi0T+T0kCRoUiDk5yAIQh+pMGP2S1hPXp/mGcMKf7LYYGRzKkF/Y7Wxtyany92bk7rQQSsIvZmBW02kPkH5hbu6EuhtHS8uKlpcr9wRCHCa0Rj+edIyZWQGpBcAMjhjn25G+lMx3pwD5hFnoCmeWEqwyNILAF/dAyI89M6f7YtqsxUs2VNlblDFNsTKfs1/9z/eKp00BV1R5IdCssFAib9J05jUGX3kNzRHlMapanMLyuq/QGykqkW5cCly5IKbh2Q0yyn3/nCgqnEkt5x0ORWr6s6dvPZRT8xwA1qLwfOkKlTX7zFugJPhSjok+2RfWAZ94vhQmVHbpGh75VhdP2R/A5SglZnnFHIjhPy9Mf7CYLo2Ti6eFw0+mxArv+95ropu1NK8XtD5PXi+wb4xoUlkX4yI09jkh8SfHpzqGEpSPswIUcPSXPCQBsFm6OXcrMssjnh+rKIw37+1xlQsWRaYhVxYkPDDXVohNDt4ndwzzjpXI7LY9ZbW760uh4DjhZqfA9tgdRdSILg8NseFYeEYTPqd59kkpZjjHsm67AKJKGVKO3AFHdHdkfB6DcairDinMc9d0ZheTdCiyQ3ew5NWvd0AlQoJU8oakkhVe/k/qxqfOJr3UqG8Iy8VUtfxNyvwQrNqGGBUliedr3l2p2JatOQ2CdYxGr6K2AnWsNsrZqU+5JwK7N9QtCQEEGjQMpEX4qG67NO7uP815waFPHlZitY+UsM4VZ4e1ShLHxrb2/qkqmvoBrMuOSLspH/0HD5zhvnC8UZZrT+Q+T0WvuT1631hMyF6/oIkwxC0EJYddaBMvAZcpqanAIXSNbZTSivdXHO9H5GLCCemD/XRAMowB2ik4mHlqRUmyQjfkXJXqAPmgFCJi3rgvSedbtRD7bhuq/RDOnWB3S4pK0NjPL5y3jj8RG16U8Y18sSm2dvwE/bF/6xxx2fV/lX185LG/SapwwEuZzCmxQUMz64xYW0Qj7yo0LlhX/Gt1OBuZ9qFZAvFma3FN9GNQCUnYxq62zoaGEjp0w4Rq+dPtJmiGMgP/YLbDV0FshRxQk07yNQiIJF9svbf+lOb6iDStpCijVWs3VzWZzQCkh4wgkmvfP4ropy77y7b+ftXd82mF1CSjr8rEQvbzWk0cau5B/EmG9U4sf1tI6KuZPf3nH3ZVepfAMtoqmLtIOJqt+GJ8IIsiOGGi5JMp3LGN93jvQTzp54xJTLIl7OyFoHv56duaqxN/m93IXWcYe7vjH7S5ZDMWieBLqNlWEiUicXe2cfcHiK3jwAeXWJxaw8RWyXgIvh5w0wvujDQ5ELEKgPDw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Starts with the same ten characters as SectionA and LowerC.
     */
    public static String getAdsStringSectionY() {
        String s = "liZPZvaiCi4AfzVzyShgUw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Opens with the same eleven characters as GroupD and BlockT, then differs.
     */
    public static String getAdsStringSectionZ() {
        String s = "Y4qDoAlocDglLW/cSPdLvE0rKnQqzrdscPOL84Oscfg=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Holds exactly the same literal as BlockF, so the two methods feed decrypt identical inputs.
     * Keep them in step if both are meant to return one value.
     */
    public static String getAdsStringLowerB() {
        String s = "IYaoXZegyg3mTnjdNCVUtJDJdahwoRhuprZzPko2m01B1XJyrn93yA==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal unique to this accessor.
     */
    public static String getAdsStringBlockA() {
        String s = "EA0LPYXXurdcy6taJHnhmwjjTYcXmga3IvmzpN+c0MLjo5w9CL+9TBb4Bsa7s9SWQxJlbanML+KO5mhPsm59e2HnjoVEHTDPQMAw6GvlqsOmxHnKedDlbw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringBlockB() {
        String s = "XptGB+Hvv3odCGOdo8AWZQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringBlockC() {
        String s = "kqtcL2Sh6wjkBWsFibSuYCH/BzLl7dDPhQNezFSb8bzAx0mzqfKpLi12/1vzUaCioQgaWm9mG4wvULozoG7vugDnNdwQiv+irkfHw+LROpp9zwSesCM78J/ty2hl7qSKPabJipHtvC9mCoQ8FYLtOg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal is unique in the class. It is one of the longer non-giant ones, so each call
     * does proportionally more decrypt work.
     */
    public static String getAdsStringBlockD() {
        String s = "scfQJbejrVQqAu6eEOmVkumZwui8KFAA0Zu9pEgoiLY2HbA2keDW5QuWIB0PpV5cIlMRPmt7mR3uyoztHzQi5Iqid5OkHGth03ZMm79A0op37GcmRQa8z7U9jCWEe9D1Z1AKtWOpSsiBoLDqiTBkSyWlQ/3jxbHuLDoQsz+Ag+4vL6hZwIW0yZeE91W6CbnMOfzWBZGXEkI=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its first 22 characters with GroupT, then diverges.
     */
    public static String getAdsStringBlockE() {
        String s = "ZjxfyCzJUx61UbBfV7rH0Ml4ju+VpxAxSMWV15ug4TrJ1a6PH5aAW/MHKcT/5LZkg8C/+pLnFgM=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Identical literal to LowerB, and it also shares its 32-character opening with GroupF,
     * SectionO and BlockP.
     */
    public static String getAdsStringBlockF() {
        String s = "IYaoXZegyg3mTnjdNCVUtJDJdahwoRhuprZzPko2m01B1XJyrn93yA==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same ten characters as getAdsStringO, GroupO and SectionB.
     */
    public static String getAdsStringBlockG() {
        String s = "GegDIEVDnj0sRh5FRhXh61YNfRdQDew2y9iZm7RYlDo=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Matches GroupM beyond the 43-character run it shares with getAdsStringV, but the endings
     * differ.
     */
    public static String getAdsStringBlockH() {
        String s = "zBDKZRj1nM+G+QPCvev25kr1IzGe/lHU7DlTwGREYhaMA59nB+7XURB4gI69FKI5";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique literal.
     */
    public static String getAdsStringBlockI() {
        String s = "mBId9r21Wp+t7TwQpWYXyNCNb9PTWEr9OI9m6+9+VE2LmUFxeB+zg8nPw92DYGNtocPUw7l/CVOCu77JurFiDplXXPrwUtj2";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringBlockJ() {
        String s = "JVNv28SQc/wsrEkf2M/rUxJPMndy/NOH9U0nf2sOks1ibGyvK3goqg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringBlockK() {
        String s = "H08h60+ykA48Me8uecmBMg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * One of the three twelve-character literals, with LowerX and GroupL, each ending in a single
     * '=' pad.
     */
    public static String getAdsStringBlockL() {
        String s = "M8GZH39DhYU=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its 32-character opening with GroupA and GroupJ, then takes its own course.
     */
    public static String getAdsStringBlockM() {
        String s = "d9iHdscXeekrkHzi2myuHaqVjlJbtd7q3cLu7txMRqmy/1B91tFsUg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringBlockN() {
        String s = "2Yay+cDsT6/ooOuKZzDJOw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal appears in no other accessor.
     */
    public static String getAdsStringBlockO() {
        String s = "dZ63yEq+qUWC+r8+381PnJG81gYVHgdxRYgzqRxE2Wsu5GJ3lFI0GgmN+YS2MrOtudFCqRQQnVc=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same 32 characters as GroupF, SectionO, LowerB and BlockF.
     */
    public static String getAdsStringBlockP() {
        String s = "IYaoXZegyg3mTnjdNCVUtJDJdahwoRhuxQB/s0fv8MEjEjNC6TcQ7g==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Its first 32 characters match getAdsStringH and GroupB, and the rest of the text is its own.
     */
    public static String getAdsStringBlockQ() {
        String s = "IYaoXZegyg0YWdUm2RfKIZ7/7KUYl56SKOfBQkYkRVabLPiwFAYxUheNo0hU8T6g";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringBlockR() {
        String s = "rUkiKHGld3kkrnxV6Ps1Ng==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }
    /**
     * Another very long literal opening with getAdsStringA's long shared run. It must be copied in
     * full whenever it is moved, because its distinguishing text comes only after that run.
     */
    public static String getAdsStringBlockS() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN627V44XFemq9uNP8rYWx1jyfIX6WBA691QIgNdDN891XYpTyATdEM+MYx14QtK+Fbe0axz2hYksaNKq6mf5vXPLnLYtnceJnJgZBVELCRx8lAi7HhbNx06TyOR7Zsg0EItuKRkH8FZQlAQ6JRPWRXkfYoHMlixeRrP6NTa4G+eqiAAfIFYC3snTFmBrm4MZwh8wURP+LUp9pAlCi+FXSnw1ci7HmPQ8si8WQ7gtSrnyGHuLZ32intAiaj1JlBVOJZPmKsmb3+6jbjsFY0jwk9NJ6a5jRjd4fUu56AjRSBU59k1DsrzBeozKvksFDJKxOM7Rg6kZgSVIbFh9w37uPsTMxQXEGAFh55qO6L4USw8A4gzw/6mY/vcbRrjLRw3KjOU2he7LpkORJ1FvNORzaDLKEkJwaupKJNNke4EdyIboIvYvPAeblz/v5uQeeOZq82RcjkEd8oxRloro0LTTlRF0phgIEVdsEcuDjcMak0iiyr++yLDHFA5Q3zoa6TK+sxaovTAVRBe1YhYyG2JwrbWj+RW5n8sIF6IwyaDr93xSfZCLoYsgldb92GX06SHFNBm4VmGEYw9DLm9vIHP/FdxLsgZnWeBKIn6R8X9MkyeaS4WP+2d2JZ5bbVDtXTv77wQYpmQj733AETTgc3BTwqqqJKvlQmLj0OrYMR23koElgnwvf8ljfHbQsyMeQXyrh1nRXHONI+/W7NjQTkJO5TToJk+zNTjGw/8TkgExGVA3SsXb3zwE0I7sd15f2uH8rJV6I/oP9NAQoRJ2nRUpUdqjMLmgB16qFD/PvBcU+LSJ+MmPBf1XB7+YbDA/PyrocrxQPd0CBprNBPpdvsByyMqGGVKc6yhPORAv2C3pKVqIq0zF93Zh04JMdRWpPUYS1smMVr18HcgGooNGXg+rtY5gU6Q53daqrpuGL7hKHt9iDMzqpLlH4yLHfHN/Ic4+8opHHEg1blfWCJrrV3PCUpv/hM4xpG2bz2MnoJHy4GnlcglAcA00MtvJ7AOHiZqWKM7BhL5zrTB7z93oGZFIEBroqrEhEqQ+rHilvdIyekQoofWe1TEDRfM7YKN251WQMaXAvejTdT8Q0cDzbaJ4QDhd+JQyf+Iw14gfb1dLxn2yCLfddkBoEpL+ZaCW4UUHB8G0NhMY5NOLP4oG541P8MmiyiJijBvxplUu/g0kVdbvOxkIPuyk/839yzeSo9WxBA6xLOmmNknVFXbJGZTMulq7roA9Fjq5i+NisE33dkLqpyKZruKHy2WEqHdE58h9C+ihCtPv+duiwSgqcEGz2maot8HU4ml46L87EiGLGDb1I7TpTdm3CAgAd0gvdY1R3/z6QmmpvVKCJ8vRjZqS6ER/TdP+HvNdQigaOW9xFwh+FssxkbpB2e3QPidKPDU/JgcK8//KF0AgCjWSrc9dFX+pZFfm/qPch3AgtCTyQEjG57nKmZw3xy+2k0P9Tp9WU/mX9Tk8SPQlByKfOBS4GGMPpWYQaLqW8JcuUA+fpntERZjPqV8lfzWbmhWaeO3AuabkgLUAVC4PyF9mV4bCPds7Rfp3azXdPtw3D7t65HCsa8MiuDiqxjbs2e+Iclf7zSdJVwQrgnneMBgAG9ln0LnzLgll0OXQFR3LhVNY7rAqDCJeU33XxAH14MFob8LVlE6JMbT8gujygGzMih7cpJ0GnMQcH9arHyfkiAjdgZ8VauBu/mgZQ/AwrJ3csATfWB5Owt10s/kbVOtEZSa9DwKtdAL8xiQIV6UlvhLXv1PcsGiJvVjEfRH8fMsetFRZHeY6WDRP+xQzqiGzckT10EnpDh7K5gYsmMnMRd/pulMSdS/ZcsFPiNxlfsLApV2Qe0bZa1W02TdzZenGLiGrCaceaqlxXA8ueDxvTMSKWeEtpBDvuq3YbbjZK+w7F/Hd8pABbqUC1uu4jptgCEnNZu/eIXNPoYsDJv7seBDTq8McNpZZu4dbQBKui28iSv7i0XZUzLMw2lwF3GteY+BVsUDw8P5oHewHEmC2qfAoFdVadrVCo8dojNknXi3pk0h0jKMQHWuryxgKuG77WJ8rw6CkR2EBUBKYwiAbDDKDXyGYCPExczP76MkxIRUoGVxkEuRwaO+Aqv785wtCzOVOv4fTg7Q6RFgedhAnVAlgUkyDfPdBO48vwrDlX6Xo3RQcA0AzU31dE9jeXRGfluvTgIU+FFHnqfGzJReY9Ya9GVnryhNEuVwrGnXf1c7scUIsZZeEduwIGij+nE5bscWx0Gl8S1AolaTRfrn4xRqSsuwayp4ejANuXo3Suma4MKWNyhSgPwWYhwxiZc3LcU0OQFr6tueWjA+yYldWjiFXlTTlz1FiOE0aJFcYHukJA0OazOFP7iPW86QTauvlGC/2ysjJ9C7u/DVo3hV7izKtQRvE4o9nDUnWskvuV7L1t+nBbdy95pk+J5THyvgxhsSZrJZ/t/bvnpYZj/6duE8nBVYli/VUqB3MafkInvK4heK/gjpHo3B+WjrzFsX94KGzWH45rXGPMXBR3tKATyx+lJGFazMdgJcJ95IgQhFY/ho/aWEr7vtBRR9nByMw2ZcwgSxRJP8PVz04JgG4VhsMpdgE+qQBcYRBEWhdocvzzYMtnYTjZZsLBfJlW3W487erbuz8thq9aDQlj9b4M+QGifUsczhLz39lN5E33xaVfYiKk5r6O+2uESWTPESDBDCu5zUndEcJ47dleQ/dawv6xI4qUFKZouKYa/vYBHWmnhmiLF/uTU0sTGd/yM5pkYW2R3HN5/i5rgCsjvZDITP3AaavRcd8/MqAAfBq8hGt6diDGLXcHYFW+NBJhHaVFAczjefv4Q/b5L83O/vwCQ8vSavhXjJKxiuSyV9iftI0w34KuJxWb3L2uUYJGEFmV3oupqzF86nj/bNuZlLZxLSCBhnUv4QqvzsfeCBKzvNEtH/729WRUdsad7ld2iyrIjTaXtRzsgB+jmWUCXMKTW/fO6aQzYlymLoKnGAUAOtj7eRjURd2wmcHM/GVhWP7OzaSLwRAC9RbmtQFjbhOv8Drvks64XSomaPi6YBe+j4FThQ+N90EPaW8AaH/xL6MnLJpVKzQWn8NENGlC3B+W3Vnue8peYvbeQK+VjapzT2gCUxJ24rbzrKGJ8GyObP4UVK3DDB9uFCY6mIgRSG8Yqdjjc/uuRjHxafPOtnxKCQhvHbkro4/6rX+kI6f8rst16Wua6jYRnfm8T1SbRehpbDviI6Ia+No91Ig41JQYMdsTZ8rXViDvPdJD4o9YCHIh7RTIW9cJv3g2u4rfQ9i4QxNbQS16N68YAu69L4idyHCyma+0Q6PjdBY1qXKEZbHluPqJGm5xwKTx+9hpYz+nFo7FKvAoKN8R9iTFlOPsu8T/ZrnMdE9VXWi3PDwqFNbf4agsQ5SAdUQ/ryUWnVwd1L6hoKHNxraljwxu11rJh1jepkx34dE3HWVzjkH3hlK0bifyqI109geOHGN63r4DcN++9vVk=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }


    /**
     * Shares its first eleven characters with GroupD and SectionZ.
     */
    public static String getAdsStringBlockT() {
        String s = "Y4qDoAlocDg0vGhPBiaeMg4wqP1kGpWbJz8+PVyBBeY=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal unique to this accessor.
     */
    public static String getAdsStringBlockU() {
        String s = "HMf5EE52hxHbvQtcoDoAgvt+A1Y1rS1v1BRwtjSUSuKZIfYdHVjjMHFmgxGFuz8m8it/qdQ6WgV9b0n1EL/F4baBnTRR8aqhtu5s7opNae00kZ1/tzU3R1RNncU2DIGO";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Opens with the same 21 characters as GroupK, GroupP and LowerY.
     */
    public static String getAdsStringBlockV() {
        String s = "B7JVNS5FZLioZ929hMl+6VsysDwAP3lwfPRruliBSXUNorsa47UJyg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Starts with the same ten characters as SectionA and SectionY.
     */
    public static String getAdsStringLowerC() {
        String s = "liZPZvaiCi6x40v3uc200g==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares 44 opening characters with SectionN, more than any other pair in the class except the
     * identical ones and the very long group.
     */
    public static String getAdsStringLowerD() {
        String s = "gpIGlxGWyreGx0hCUh++RcA204rZeVjmpdpvFKOgqq9aYbHS6dhjSZ1ZFpS8ZjhpbOAkJjSOeyy5TOUVueURIDC8qcSY2K3F";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringLowerE() {
        String s = "/EOATbC3GjcZgy46O78/SVw509H/RFww";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique literal.
     */
    public static String getAdsStringLowerF() {
        String s = "TX2PKWwvoBgUCD9/50db4mUA8J3V74/O/roYpxk8Pz+C59c0r5D5QQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Begins with the same ten characters as SectionG, then differs.
     */
    public static String getAdsStringLowerG() {
        String s = "CEnf1tUGaNa4cUvVafE/7fTbTU7IjwXNGTHEvqDyRNu0M+3BwyHrzs75JNAb/6HBM/FjyXQIwdUaUU8zrNd6j4r96DCbvGApOhz5rVxU9YdOTZfjtmK8LVHiPkUSQ67d";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A longer literal that no other accessor shares.
     */
    public static String getAdsStringLowerH() {
        String s = "zZANlF/+pz9xXTmaN/FPu7Zk3i67d9SJjYMt0jANF7pTMGcR8uB1Eugt0SLFJFGoL+N5rZUG79w9dyve5OZLoCaa5vWn7HkO0neCEg+oSi+7SphQO0nvWI5XnRM/QataRd0UBS3FmFZo7IQxQHaYtgYIkFWLh+HirjalVFJYPtA=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringLowerI() {
        String s = "7LQV/1oir1GwysIRGgrPPQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal, decrypted again on every call.
     */
    public static String getAdsStringLowerJ() {
        String s = "3wMKSLdLy/Vl1z49JMDTXA==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Opens with the same ten characters as SectionE.
     */
    public static String getAdsStringLowerK() {
        String s = "yjddDjIrSp4QlKsIA/wMRyoKOSCVFVPgt9eqYpU3dZRLXIM9MqcIjdcAnLE/zgyVB5twJRstAqTaNbb8M3o8aYwElqpa2uduZ84Eq162W8HXWv0YGFKNO9VqZhN9vHMC";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal occurs only here.
     */
    public static String getAdsStringLowerL() {
        String s = "Irkoda1ehzg/MZwr9TD+/SH8uIC9pmS50XChSbyRZmEVSQ3Amuj/G05hNnOGi6Z701AqKGLZwGwMwq5IPI8txQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A literal found only in this method.
     */
    public static String getAdsStringLowerM() {
        String s = "meP3QEvUoIhhpXue7RGpjkdiVMR94yaaWA6RtPtO2lKqOGs1vIh7BSXayS01I94b/MBmxQpk4Jnvp8uzGK4Vv2FoxaxWX6jF";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringLowerN() {
        String s = "DuXlSokvkiXJH3WGnPCE1g==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringLowerO() {
        String s = "WOfD/3UB7PE3dl9NIv6ojg==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its first ten characters with getAdsStringK.
     */
    public static String getAdsStringLowerP() {
        String s = "iyOO/BopDag66IrCcQrGyHEbi50Jn/Up";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * One of the very long literals sharing getAdsStringA's extended opening. Its result cannot be
     * inferred from any of the others.
     */
    public static String getAdsStringLowerQ() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN6G6y0S09Soa5P8AlTf3LVgFzUmNJfwitQ+mvsO7/CuR2qjK+vw2r9n2uQbFHpH4dZ8+Ci1s0qgCFePNxA4NUcKh6qNVXcf9qJvEJeBg+ETa0yk3kpWcQGCw649TjaXLYB0NrZPycTk/s2eBzDKkecR09iKAmTm8ddO+NrzbfL5gpnY/B4KsfHzmMiVAO69s5GQbURGQfCwGk60NXEfkuB4kqRXNSJS5NJRPPJkuEw/xYNdMUfygzfiTxIU/e3rT3ryd9AVlmO9Adrw7MHBCkwje+NvPis6oPUvfwlEYKjeK7/2WR6+dAC5LT4z6QGESinkj4m8YjhdlMmY0X47kxrhPBpP6vN+2Bq73vLsNVB5rd1TxC9148TNZkNye9WEX4p2YgxXSCsQgcrMnSNCBIogxnJh7Y1Ge2e8DEGhFWnQPRLDzHXUfP8+QPwihBgVVfkhofUmGj1eeG+bO7hVCoYQ22wIbhFcGurLZ3WPHXZLqfhRNzMOxDBZ0k8AoiSnKqbEUvhSgP0SrCba2hkiidpyJKAWOyPMLmWQrlm0bAA59XE/bxx1Rcpku0bcRq7KZr6QCgiipugba0SeSDq97fzOl53R1a8T4BjiUB6oGm7TSFKy5hDInPrgZ00D2zpV8h70ywZK0jF2giA4RHa3sDDQYWeptX+qaEzHlZdxPz7p4+VhvIIAneJiM57NJdQAuGJMhQf1mgZ65mZVyZbztKZ3Ze2sjCkQF9qDq/VTLriqR4T0B2vq8LIvEjzu+BYE8z69oNs318YWW826/Vw8LhJ0H5ClcQJHdb/8xYDjqRg/U189Tcfht/zClHnf02UcCPYuRlxnrzhDqTRGDSJbbctFANaIjOMGHhMednG2giLbwjGWMWOoieuac/CyyW1VpDbQSu9pDwD5gbGokNzDp3mOHye7tWL8Yjjp67uJel5CYoE/nympZjBRavNWgotQVIcJH1SUO/cDtaKK/T2A17t1n/uG1Bs9lGPYBP6PT751aG2CxAqguZ94XA6fHxTr8Ylkkp0Z/FM+wNO/c4rmU6B5g7eFsyapvsqnTwJx7jLtVu2M/tNX+dP1wDACWG45D/zF59acpsAUXIPOBvcMFEggCq98oPnXBfEFFKCn10MhVTXnT/Qa9HJdLddMRDc52gkCF5enx89fESSRJJqz39T5AK9GMpvdAj7/la1qYdvkgnVxtVnKwlXMeMEHHjfAzLB1ZErxB27a0KJew8Vbz+z8/TICDNr1i3K0/utTelwWX0hGLCZ5jX/4AQhvh8J6IjYBi3kS9eiQf/U7YkqjxpVDWn7UUKz5Gx3sazrtN7+9l+e9okaBEE2Vfpt8fxJ0JIq0VHXxjmpqqJCEFFN8MyGGA0Pz0qV5MvgVZQOvUHwQR84DitpUI5zYy6m/5UN6aU8iCLGAawOfrdCirIctb0+M+e7H3q3LOHiwh1MhEtx8xT3hQRvISy1Ws/YafP/MfkND0oLj7fUn6FNqJK0QUJS2O4I+JZJo0JQ9/rj59Oupz3OqypHIHTAb9/UUW40wlxgEVbzq2qAQLKmru6ujWplQroiFIHMAsiyTuMWs5SseyDuG3awM18gTto6GSmUFlA7Wt3j1qTosq3ogXxpP1aJSoFr9J1Gr8B5Da1YCd0w2cmirHjoELXFnbE8PcQJ8MblpgM/oIDIA2ZxlUUBHeMBcsdjh8LSH0I8cFY0q0T6Bn/wLkyE32KGdGqdeDI/cCJ3fM9v0JRDSx0DI5VU1Ij0T9BE8qEpzpVdqrhyG08OV5tZogdxYxxDUU8kenj5BNIa4U6voaYUqtf62e82CfmbEsd7geQOOf3ep1Erz7DpoOWPs1QSNkjKiPNBq4zflvyqxgKwDrU/SI5hPPr5YSYnOoV0CpLCoOl37VqCj/AVRt4b8fop784xCky2vvMjcixmSDxk6Ktr0jjlf9PiFlfYR9HSpbVIHaZLF807lOV7DQYF+Sy8X2jxT3xn2SBL36t8zw51sfurnkZNtMRnW/Z6mHHXljCoi/Mo2k+SbElK9ITRJg7gsr8f2n+q7ja4Z9fGuCQldIosFwDnQtq8trFRHZWZAsZ4jZ86umHSLuUXI4nZFTyC+d0j6UdUF67fSEFvaigzex2OM3Gx4VPTR2QJQiMCOgZCQ6WOnuJ0LggelX2pnoDieuQil4cyr2/YREOtzyMz846y4i/g6bWwOrPfmX33pa7Hj6lgL+3Ay1Zuqk5Y7tDvT6QOGMjpnec92gGonx0G4XWW5Ak+zc0D+2MdOH+gMce1wiOAKVJyuJqaTeo9R+nSBPf008drvFieUgVeUfjsSpA4qx/4dat/kGd9N+9enzqqpby6Bb4soCn/u5GjG/AgwEGmCerX9T9uKidHxXmfg3oRnG2/oqGHp3zHoBqL6G3ZaR8xcUJOQsYVdSORPEu7Jia8alaCy4pE6n1Zej9gGL4jaH28S9gmtReR01g2m4vxfOcaF1gPlxAIuMsfgHj/7fBdmS5/i608e5u5xhXltxdRD4qm40DUc7UqPEpZm51py9c74PzGkm8DsSTPdO5C/n29BEWliuFwG4cEwwPWWHe/hDEEZNk8+Fk2DRLMRUvykiq/THsCmTTmtjkXwu3TcDs67vfBJ/GlvId8xzonSDlD7giwGUdCTJYqh8N+G3S/BVz4WMGDF5saviyWXDLEl4nq3qHMVlmV2/6tbTQcslgfiw36R0BsgK0cyncfURsxwqyVndcWWSZp1cenQaxpyJBCUP72iZ40gZilIM3yx4dy1A2mrwCRrGxVysYaop+c4J8r5Pg0XZTjjouFpi95BXFutzLSlERyYDu6hJZgdWhBuayi30jcDJK6n+OqQRw6Mt63dm0Uwtxr7NpGxnnhb/jwFkkJiXMWMpu4v8X/P4NXGGVb4Lhhb90wMIWqJ2V4VQmJVGvg5JdBcA+ztaUgu2nIwWegwhITiMmMouv2KD2n+Y2QPkm6K5CX1Xlll6AdKJgjNP3bz/sii12rjo5fVFG1zTguPdXiusMJB0IEVzQNfnUjwEaNNCP2+/TpCuRmyKioQIm8UVEZYfeaU6o7Ar5KT4PaDhxdmFQcacJtS4rapSDQktAx9iBhNm7m4/Kx7QQeXM7hyelgn5ZLTZl1/WF+55LirtttePDTohQFmNrAGVAA3Y5Ic0+Wd8AVEjhNo7liFgfh5mO5zowvmRVEbztbY1d90ttWRKuBKQ5uAgOKGgaU+ZHiLVjJkGTQgMwJlGcCTTNMELjCwSPRlDpGTzG5FBnAZWMBEQfHYGcUz49TZBtIqhU9Wf+974IuTEQqj0TRpVgoNACw1fYTA0sKGqKpSRFaP7bSIvEw0xsLuGf7zlD1oQZU1BHfOV3ohjEth8026FyPrkFiqicZ0avMFsDkI6qEP25T1O3W+BK9Ysx679Rsupwsyj6kYIJwWTpv6C4XUS3vTZms5rxbJbgYkyQNIlxqeiCiFySHO/tuSPDQTUs9G76+c9MYkw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * A long literal that shares only the common 32-character opening with getAdsStringA's group.
     */
    public static String getAdsStringLowerR() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEdI66Jn5aEcEkVaNPXIvQQYT3MMGPXGwncE1AHHaNxgMU2MeKuxLsypfrapo+Y+MUgSODu8szbbT6eaIbVXTdWGXPUontBJzKzFi4sj2gpLvEr5OOcRhrzAAGA4CG2OQyD5O5PAlAOehxUcsL1ErfxHhMwqQ1Zto8UYroyuOdqlE32sbGPnB+GZ3ZakO9xkiz3b3XJQdH9JAOUh9sdb6NSJ0enguKt2PrwR3LTkCcuwpT7irhrNdVjUB2xVpDGSQjOlXILBTJrMu36WWG3P/Zocv96AtxeK7qn4QpyuZ4nKGZ8MhuWwRFGlqWggwTTw87ELwrOvyW0zaJ4YsRQLQTPgBPtXKtphYcW7mgsjx5mJZi9N/Jrc729gMiHQctkD2gqRyMb9sjtg6p0wHtqx4jpNiAwitmp7CaZ4/wPOETHrDjOO3eGKk4tS7JScJwQywfGXiEVMKihJkaHAIuZnOA1cQxq6j3iJeIzu+X9ZALmrn3x9ZSxaSqKQiPl0a9QwszUTDM75l6NlalnKOJ1znw0gOI2Q7cfJp9PQfXQ891ELNtjapENTyn/Bju+CRKGNouc7EDNjGu/D4Yl1UeaSZnkhXAT3ns6f/nfKExLA+bSkuWctOQ78PBGIplvNNAwIQPzg4DqAV2iA++ttGfewQ0HOQHCn5YaVfswxVustg4tr//iDPdYxfq31ilrdtwR70TfuyBkAuvHW49NoPsPvD7D/HDEYgaEI3iuEwKBKJxi947B6lSU91df3mnTOeCS4MLWmH5dwzQx5qTC2ZxhxHm/nvNOF6GAOSHp4NxvViFKcw2SOQduE2vh843Wpan33JqyLyLG25RoaBP18Hf/9zKZe4ihxhf/sPVneL9jbRUO0ug/g4vzWZDQ3AePm22IbTfWCtHP6mT2QRXJ7p+EJimiO2TrBzQUdSFwgqbBFqsy7gbyFF9H9IVyaNKum4v4klfnV6fAsvRseMET/g2PIvwmdGfiAxGW3gN/yOsDpfJumKLqSiMrXixvR7bBnCrm1Jol+ueY0MS6texY6U7qWscXd0+iTs2pHdO7ayKOhqxaKaI1pMiiYmhiPISTC1cMZTDmaUJjYwaqsE/ev9BJbrn7Ttu9q7Q7X6I0UAh6nsu1v7pc3vTUnhdBTpW91aEsjhaS/0oN8YkC5KT7cdycscRM99iaiKENBZ32UT/Je5ucPEHlYyQWV9DRSKzsF06SBtxq5Qb/dcQLQ6fFtnc/wckTTZVPH9s+0QfPb23hz4fTeEIsqXPMzQLtJBMCEyJWVBjpcd3klz+a+k8B4ja/NCOCscG8u3mSdjuiuklRmdJRSzAkcH3RY8+AcmFmqfZ5CHv0+dUGpMR9BWu9b3Pqb1/uu00hFl6A7CfwHqDiqxJynD71y/vPDgF50XXCboAK4BYou0djd0lY/7ksIAYDEV16+r838cOIVe8jvEJ2byEd1Nr0Z0rSczO1APiIixpqabeXuI3oJtu00YG62XeBb/BE+zVsky2Yk97Arh3XXttoPAwzz4ksreN/HZ/Rw0uy5uSSHjRszPwm845DMFPi9oTBN6QqB84P5bBtlzYAWU0xQlRqDw13uVFe6TUixBJzHnNzeZ2resL0sset04q5oLXf0RVkoI8EqvffRp9agpLOsE6c2BGgr1o5yS5qtOZp4DeVHRIR2EblH5vpsNw3XjgC+YAOx2uHkbd8TbPvPU4hYEbVArKs93ctaBXS/naL5odpOmrSSKxqLR1x1MzDSzMBdtY7TPL01n/7dDaP41xuXG6WP8dbfckTjl0vr1oLyYJyW1/s07K8xuGx99UCK30xgsa8ZEDFM8p";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Another very long literal with getAdsStringA's extended opening. Each call decrypts the
     * whole text, so callers using it often should hold on to the result.
     */
    public static String getAdsStringLowerS() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEP0PosrkUUoce4tBN371DpkmCcYsbKSCnEPHo8mRJue2AhOYmR0tiPhNMuAFDLFgxjARsxfPjKvIBm/OuqSEKr8vD2D8ubTA1pVQ3sRVV1fYDYdcdq0sP29RKJ8PviEw7qQw1IWFcY2WYI6lEwaBWiOeqSin2SikDPOKDR0n5+ZyHWjhmpHuccrUHE0IcR96W9rXdwsCK/iB+7CR1jFkJC9TPJP7j1SN6FxA4keBvGL3wE98OB105jGm4ywdz9xK6srgterfv44sMnmtnJXx/YoGsdwzs7K+dpgCOunC5gm6E1Il2WDn494lFJ8wRcnhGZhPulgpNq3BLFL5GiJOYqFEtvP8zH0czT281BwvXcsrwqOm6i8DqGYaxAznpn/XVk23S+nS0R+jR2G5ChniRi1qp6nX0VM8z3FOPHHDa+zN6/Qbk1DxaJp6Jjg54p08iJn4r5hV/f0R0Z7T1m+RaDoLqNZ9geNr2mPhvabyrONokyKvuvCv54Cr1G5oLvrGqM9/9eTOhH1mKjI5Dc6X9vCb+zP3ekGO3egyj55oTQzZPc+KjbMPXD5FLaiQrOGukDEwa4QdPvxwLWk1XNKeV6VgT54c5xvRXjsXJPkKnNwZ3yEStDUx6dHzHsN50heS6r1oXY51gZUTZXx9EsEV8V9J4Qw+ZwKxwwPCKTK4xJUHymXL70i+M8js0r6XS2YzW9418h628/boyJ5U/V8V4PgNVkAGv1R1XFwmaf4Br2ZSg7m56ywi2BHLOS95iK0vZL3l351/33FKtrv5xdk95PGOlKuU5p9+sSgsGOhNpvxLJDXK/QJirj6mEuF0fKLaNPxn4oTtG89t5g8/QrUZJNyKFtB3jjZlM2TR+QRvrh0U+rCJAoGMdzdWfPuAHOujNf/IsGMzXuRO4ZViWo8ITY2ZcxqISPOkxZw4VT02ZbrJU5D/uGqg2qe8rqO29lLctWr0Hx6ZMKQvG00YCJIZR7g7fWLwrCPy6o0OyzdG2Y06GU3L0ugEMxgKASMjqJaLg2Qah3IbKlMAvupGGnr6iWQk9ib+307LtUyaKcjnVnNPOznzXMhyIMRswwWIEly64BR2/5/emYn/NYNJA8lL4/vJw37F3S9Tj9baNunCHQbURdr8h3xXFJZTS9E0Ys9hzsaoDetxnBl5iG0zHcbAVmkMc0qLSMzRjdEdv9fJhgNf1FEisLDbZ5PVLky2OT28brOLtzHaA9kfKPiWxb5h3Y9RXDBCWqRP692ucXQ5bOV5x2F+RcMGDvOF3pA4W4JzsxltdVtyLPrLYu0xHzDtfKVGNgpVdEWIaeh2JoyUD+Wrg8QLRg88juwyXez2sKdLqtejcPAi0BgCQDkvBQaJoTadXc4/Mj8PcohCuF+vMKsNxwIAEXsyvEPnMcWMfqX8dL0IZ2fWeWkI9VYIzWy2s5FSkUgUnxuAdF6uBsaWafMekdHlgJon/4mIZ7Cy0AZbeDj7ZUQArPFc2t3ONqNpzoJhJvoBmGa9w44wCfUmU/4ULEq4pEAOHID7R23fuPEewgsFY6Yf6N3/3J9Gy1S07yGN2rEaGoaG3iZR8hqCQOhzO6/sOWsVSIx9hX1POx1WGLQJRWk5TwHdRx76f6yQEefI8iqMvJjdq6KklRj92xIOQCdupp/+T2+4S1h2HACDpRQQiJm0zpID3MvKqbSoX9gxJbebpHZF+9uKwn0WLkpezfkOPl3ni4D9R4Wlwiqml7gbArcB5kn2D10hyvml20Ph6QZqov3yypoz959DF2iH10UKZ2LwdlI9H5IIweBlQmSk2v6U3ubztCnkvXc+TVMIuzfENi29RHBU2DNAtpN6Bw/WO3A2dbGLpNpei1/qAHRbPyX6ZWZk5Co6Vwf/v0PqtFuuLPcZdtJgMWtCbb0JVrJfqlj/r8xXulp9KCfCdtxngtf30bg/Oq2EQxk+ZWBp7ZcszUiQvwzj3HnLaI6h1tmiPUd6AC2Om0sE7V/DZ72Xi3xx55Mt17CSE/ioZSdODote/D2X7lN8aI/XJ67dNA2Hi4IsNnB/jLninrZmVuDJncN85YCEJT3Wmx94dUjhSNv8qig3v2Y4wH+dqCPkKyAGcGMTCbOFw/B7nvbikUy62zuVcntztfHev49dlZ4RPuq4AhptBZMMv0Bd1sOtC5Hai0EZnRp9+va6Oh+M/ZFZwqQqiQd59+4rFv+jxFrNCsAY20ZNR8dVQI5bvkObSYtZjK5H0W24yKuy99WPqKSloMwyriVgodrh6G6+mXjAGpuO48R6MA4wjaEWae6YjQ53/Cfhm5DWXf5cNqeMz7EqjCERmg/6rOjnKrwR3Hgov/cqjdEAUUSWwPTCM0ALlD9Xbt7II/ATA525e/T61hV8HUFFd7iP0I/iVAXqWjnj/mp1mWrNVu0NZR3hCntfJOkrYnfI7HA1/g2zwCtJTA6qE76baFNFBVsMPyCivTcqU6GWDu6wAX1hiz2X891Tw0XZescaIFcQ+KWa2DlD71+z1WikiMEPe97XzkqDI7ZBYcCpIl6uXWWfP8GMHUAMji+0C35QmNkAeWEWfi5gEIr5thKqc/Ut/iRyY99hCn9Bi+7wiD3J+cBhZKQxrVFG5iI7vBD7CIBnYll04nekscLMsOvGBSU59PDeU3UuMQO69dkgOzIE0JblhwnLkE+Q9U1AphT3+8kFARy6cru3LRtq9/H2oTVwBjDzSceNSgH7BmxF78awpXMJ3SyfF5DCpV6+bz6Xv81cd1OU4e4d3gMH/VGL4DF1thH1bOI24nVu0UM7wRnWQjWojB9ERN65COWN7l1N9E8lkQBoNR+fZhbOEThFQAZdr8XVfV8xtJ1xy5ys7c1QznAK8tY5UGGUNham4Dtrr70Lugmwd4KkBe5jEnvOnLGcoS9ihtCmXrK2PjXV38wZgkredGtn0FJ3NYIhE0CrPof2Vj4fGyW76Gp0QzbmQy08suGDQHp7k0EeFYGEtbUEw67bd4uvo43i/Bm1DJF4Wvnu/JmU3bRXV";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique literal.
     */
    public static String getAdsStringLowerT() {
        String s = "M/5VOJc6XGZUt9u4zQ5ToHa4A1Mr+u3A";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * This literal appears in no other accessor.
     */
    public static String getAdsStringLowerU() {
        String s = "VtX0xZeOvc3zpRG0WNvhcCIKyrzwLwx8mUejfOEb3q+HLzmLNlnpdw==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringLowerV() {
        String s = "dTC2w0gVYwas75zH9roc0w==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Unique 24-character literal.
     */
    public static String getAdsStringLowerW() {
        String s = "7icerr+Q5zoUcQBVA0wm/A==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * One of the three twelve-character literals in the class.
     */
    public static String getAdsStringLowerX() {
        String s = "2PfTs2hMO4E=";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * Shares its first 21 characters with GroupK, GroupP and BlockV.
     */
    public static String getAdsStringLowerY() {
        String s = "B7JVNS5FZLioZ929hMl+6afqyXcjsBo5fRjQytRDClEShyb93neK1A==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

    /**
     * The last accessor. Its long literal carries only the common 32-character opening of
     * getAdsStringA's group before its own text begins.
     */
    public static String getAdsStringLowerZ() {
        String s = "lzhYEClaGPlHLUhUc/l2Dh4Vq58X8YIEVOcaOffZ9ThNVcTK1ubMAmeSFtLPv3v9FL/rDbKMcLTrIT3+mpiI6NLkmTdXTqwXQaZeOweHhtspaPrfVanVUgohzGcX3OzKAuxevBE3XrrB9sgseB3m10F3ND477SASkTlXQxyIKuQ0WwUEq+dLAUx0Cca9mQ0MZMk0auPb8DMaUpYy1XEw/ubI8kOHu2vGe8heAcc4FAu3tTIo3cD6+f4wVViufkCnfJ4tgPFvfePpM88KkOovHoB7C9CBecG7ZM8UcdUE/E2tBtuWiPZap/Eu72NFoyGxHMXtYI7oqzKZb2Lz6B6J681N8HFvgj050lY4tqttBEHMnBkrAIlikI27Y/2AWvj8xjltB29xKWNNeuEZOmIO5Ph264GMwqWTt286RhJc7avaFH/s5ug6eWg6L34qhxL9n1Mf4Z6JZ4XaUJzlUvxNEo0empZ659G4lRevMdWJeHFbfNl8IjltFJ5a8ZyD3Fa49qtQe5/pkca5S2S5GBLUz2Kyc2M84i556F1tiTbGhRo8YxcqignpCNpoXuK+XXAZqUcsPqiaBOzVW1RydtE3/yOryJ7d6ctgxx6m22LycDZv+YrkRy6CIWfIkDRD8VRZ8NspaDEAXDZMwBJSGHxBJO0aOeIcc0ZtihoeB1XtcEgRudkp5EL4IaZjufCbNUJ82YneyN90+q/27hZpa7v0nxaldbhh6ifVXziTs58JtJ1YVLYhznyABoSecGMKUTpi2nsEXpoVaT90H5m+AzTXSQ==";
        return StringCipher.decrypt(s, "android", "20150930".getBytes());
    }

}
