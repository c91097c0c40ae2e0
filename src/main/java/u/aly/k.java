/*
 * Singleton that forwards each o call to a replaceable delegate, first a j built from the
 * application context. a(), a(p) and b() wrap the call in a Runnable handed to d.b, while b(p)
 * calls the delegate directly.
 */
package u.aly;

import android.content.Context;

public final class k implements o {

	private static k c;
	private Context b;
	o a;

	private k(Context context) {
		this.b = context.getApplicationContext();
		this.a = new j(this.b);
	}

	/**
	 * Returns null if no instance exists yet and context is null. Once an instance exists, later
	 * contexts are ignored.
	 */
	public static k a(Context context) {
		if (c == null && context != null) {
			c = new k(context);
		}

		return c;
	}

	@Override
	public void a() {
		com.umeng.analytics.d.b(new Runnable() {
			@Override
			public void run() {
				a.a();
			}
		});
	}

	public void a(com.umeng.analytics.onlineconfig.a_2 agent) {
		if (agent != null && a != null) {
			agent.a((com.umeng.analytics.onlineconfig.c) a);
		}
	}
	
	/**
	 * Runnables already handed to d.b read this field when they run, so they use the new delegate.
	 */
	public void a(o delegate) {
		this.a = delegate;
	}

	@Override
	public void a(final p item) {
		com.umeng.analytics.d.b(new Runnable() {
			@Override
			public void run() {
				a.a(item);
			}
		});
	}

	@Override
	public void b() {
		com.umeng.analytics.d.b(new Runnable() {
			@Override
			public void run() {
				a.b();
			}
		});
	}

	@Override
	public void b(p item) {
		a.b(item);
	}

}
