/*
 * Id, string offset and byte length of one name record.
 */
package com.torberio.fontsdk.util;

final class NameRecord
{
    int nameId;
    
    int stringOffset;
    
    int length;
}
