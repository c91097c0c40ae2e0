/*
 * The name table's record count and string storage offset.
 */
package com.torberio.fontsdk.util;

final class NameTableHeader
{
    int recordCount;
    
    int stringStorageOffset;
}
