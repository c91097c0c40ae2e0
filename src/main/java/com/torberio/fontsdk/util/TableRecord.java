/*
 * The tag and file offset of one table directory entry.
 */
package com.torberio.fontsdk.util;

final class TableRecord
{
    String name;
    
    int offset;
}
