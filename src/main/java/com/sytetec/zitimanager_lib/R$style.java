/*
 * Gives each style and theme resource its integer ID, the value that code passes to
 * Context.setTheme or to a view constructor's style argument so the resource system can resolve
 * the style's attributes. Every value uses the 0x7f0c prefix, so the low 16 bits are the entry
 * index. Declarations run alphabetically by name while the indices follow no such order. Each
 * field is a static final int with a constant initializer, so callers inline the IDs at compile
 * time and can use them as switch case labels.
 */
package com.sytetec.zitimanager_lib;

public final class R$style {
    /**
     * AppBaseTheme and AppTheme hold the two highest indices in this class, 0xeb (235) and 0xec
     * (236); no other field goes above 0xea. Any parent link between styles lives in the resource
     * table, not in these numbers.
     */
    public static final int AppBaseTheme = 0x7f0c00eb;
    public static final int AppTheme = 0x7f0c00ec;
    /**
     * Here 0x7f0c0098 minus the 0x7f0c0000 prefix leaves 0x98, which is entry 152. In this group
     * the plain size and weight variants sit between 0x98 and 0xad, while the Widget and
     * Light_Widget variants further down drop to lower indices such as 0x6e and 0x85.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f0c0098;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0c00a3;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0c00a2;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f0c00a6;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0c00a4;
    /**
     * Display1 to Display4 run backwards: Display1 is 0x9c and each higher suffix is one lower,
     * ending with Display4 at 0x99. An ID therefore cannot be computed from the suffix digit.
     */
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0c009c;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0c009b;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0c009a;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0c0099;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0c009d;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0c00a7;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f0c00a8;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0c00a9;
    /**
     * The Light PopupMenu pair (0x85, 0x86) comes right after the plain pair below (0x83, 0x84).
     * SearchResult, its Title and its Subtitle follow at 0x87, 0x88 and 0x89, so index neighbours
     * are split apart by alphabetical declaration order.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0c0085;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0c0086;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0c00aa;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0c00ab;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0c00a5;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0c0087;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0c0089;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0c0088;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f0c00ac;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0c00ad;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0c00a0;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0c00a1;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f0c009e;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0c009f;
    /**
     * The ActionBar and ActionMode text entries occupy 0x6e to 0x74. ActionMode_Title (0x6e)
     * precedes ActionMode_Subtitle (0x6f), and ActionBar Title (0x71) precedes Subtitle (0x72),
     * with each Inverse form two steps above its base.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0c0070;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0c0072;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0074;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0c0071;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0c0073;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0c006f;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0c006e;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0c007b;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0c0083;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0c0084;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0c0097;
    /**
     * These Base_TextAppearance_Widget names form a separate prefix from the
     * Base_TextAppearance_AppCompat_Widget names above. For Toolbar, Title is 0x91 and Subtitle
     * 0x92.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0c007c;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0c0092;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0c0091;
    /**
     * The Base_ThemeOverlay group fills 0xda to 0xde by index: plain 0xda, Light 0xdb, Dark 0xdc,
     * ActionBar 0xdd, Dark_ActionBar 0xde.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0c00da;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0c00dd;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0c00dc;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0c00de;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0c00db;
    /**
     * The Base_Theme group spans 0xcf to 0xd9: plain 0xcf, Light 0xd0, Light_DarkActionBar 0xd1,
     * CompactMenu 0xd2, then the Dialog and DialogWhenLarge entries. Index 0xd3 inside that span
     * belongs to Base_V7_Theme_AppCompat_Dialog, so the group is not a closed block.
     */
    public static final int Base_Theme_AppCompat = 0x7f0c00cf;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0c00d2;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f0c00d4;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0c00d8;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0c00d6;
    public static final int Base_Theme_AppCompat_Light = 0x7f0c00d0;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0c00d1;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0c00d5;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0c00d9;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0c00d7;
    /**
     * The Base_V11, Base_V14 and Base_V21 groups each take four consecutive indices in the order
     * plain, Light, Dialog, Light_Dialog. V11 uses 0xdf to 0xe2, V14 uses 0xe3 to 0xe6 and V21
     * uses 0xe7 to 0xea.
     */
    public static final int Base_V11_Theme_AppCompat = 0x7f0c00df;
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0c00e1;
    public static final int Base_V11_Theme_AppCompat_Light = 0x7f0c00e0;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0c00e2;
    public static final int Base_V14_Theme_AppCompat = 0x7f0c00e3;
    public static final int Base_V14_Theme_AppCompat_Dialog = 0x7f0c00e5;
    public static final int Base_V14_Theme_AppCompat_Light = 0x7f0c00e4;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 0x7f0c00e6;
    public static final int Base_V21_Theme_AppCompat = 0x7f0c00e7;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0c00e9;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f0c00e8;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0c00ea;
    /**
     * Base_V7 breaks that pattern. Plain 0xcd and Light 0xce sit just below the Base_Theme group,
     * while its Dialog at 0xd3 sits inside that group, between CompactMenu (0xd2) and Dialog
     * (0xd4).
     */
    public static final int Base_V7_Theme_AppCompat = 0x7f0c00cd;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0c00d3;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0c00ce;
    /**
     * The Base_Widget_AppCompat entries spread from 0x5f (ActionBar) to 0x96
     * (CompoundButton_Switch) and are interleaved with Base_TextAppearance indices such as 0x6e.
     * Plain and Light forms are often adjacent: ActionBar is 0x5f and Light 0x60, Solid is 0x61
     * and Light Solid 0x62.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0c005f;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0c0061;
    /**
     * The tab entries put each Light form one above its plain form: TabBar 0x66 and 0x67, TabView
     * 0x68 and 0x69, TabText 0x6a and 0x6b. Light TabText_Inverse follows at 0x6c.
     */
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0c0066;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0c006a;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0c0068;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f0c0063;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0c0064;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0c0065;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0c006d;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0c008c;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0c008a;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0c0096;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0c0095;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0c0079;
    public static final int Base_Widget_AppCompat_EditText = 0x7f0c0094;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0c0060;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0c0062;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0c0067;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0c006b;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0c006c;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0c0069;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 0x7f0c008d;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0c008b;
    /**
     * The popup entries fill 0x7e to 0x82: ListPopupWindow 0x7e, PopupMenu_Overflow 0x7f, Light
     * Overflow 0x80, PopupMenu 0x81 and Light PopupMenu 0x82.
     */
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0c0082;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0c0080;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0c007e;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0c007a;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0c007d;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0c0081;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0c007f;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0c008e;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0c0076;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0c0075;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0c0093;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f0c0077;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0c0078;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0c008f;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0c0090;
    /**
     * The four Platform_AppCompat entries take 0xc9 to 0xcc in the order plain, Light, Dialog,
     * Light_Dialog, the same order as the Base_V11 to Base_V21 groups.
     */
    public static final int Platform_AppCompat = 0x7f0c00c9;
    public static final int Platform_AppCompat_Dialog = 0x7f0c00cb;
    public static final int Platform_AppCompat_Light = 0x7f0c00ca;
    public static final int Platform_AppCompat_Light_Dialog = 0x7f0c00cc;
    /**
     * The RtlOverlay entries form one run from 0xae to 0xb9, starting with SearchView_MagIcon at
     * 0xae. The Search_DropDown entries take 0xaf to 0xb3, with Query (0xb0) ahead of Icon1 (0xb1)
     * and Icon2 (0xb2).
     */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0c00b4;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 0x7f0c00b5;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0c00b6;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0c00b7;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0c00b8;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0c00b9;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0c00ae;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0c00af;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0c00b1;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0c00b2;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0c00b0;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0c00b3;
    /**
     * These names mirror the Base_TextAppearance ones but use other indices, and there is no fixed
     * offset between the two sets. Plain and Body1 are 0x60 below their Base forms (0x38 against
     * 0x98), but Button is 0x4d against 0xa6, a gap of 0x59.
     */
    public static final int TextAppearance_AppCompat = 0x7f0c0038;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0c0043;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0c0042;
    public static final int TextAppearance_AppCompat_Button = 0x7f0c004d;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0c0044;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0c003c;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0c003b;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f0c003a;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f0c0039;
    public static final int TextAppearance_AppCompat_Headline = 0x7f0c003d;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f0c0046;
    public static final int TextAppearance_AppCompat_Large = 0x7f0c0047;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0c0048;
    /**
     * Light SearchResult Title (0x52) and Subtitle (0x53), and the ActionMode Inverse titles
     * (0x55, 0x56) further down, have no field with a Base_ prefix in this class.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0c0053;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0c0052;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0c0029;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0c002a;
    public static final int TextAppearance_AppCompat_Medium = 0x7f0c0049;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0c004a;
    public static final int TextAppearance_AppCompat_Menu = 0x7f0c0045;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0c002c;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0c002b;
    public static final int TextAppearance_AppCompat_Small = 0x7f0c004b;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0c004c;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f0c0040;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0c0041;
    public static final int TextAppearance_AppCompat_Title = 0x7f0c003e;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0c003f;
    /**
     * The ActionBar text entries reuse the low indices 0x04 to 0x07: Title 0x04, Subtitle 0x05,
     * then their Inverse forms at 0x06 and 0x07. Only Menu is separate, at 0x15.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0c0015;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0c0005;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0c0007;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0c0004;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0c0006;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0c0018;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0056;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0c0017;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0c0055;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0c0019;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0c0027;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0c0028;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0c004e;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0c001f;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0c0037;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0c0036;
    /**
     * The ThemeOverlay group takes 0xc4 to 0xc8 in the same index order as Base_ThemeOverlay
     * (plain, Light, Dark, ActionBar, Dark_ActionBar). Each entry is exactly 0x16 below its Base
     * form, for example 0xda minus 0x16 gives 0xc4.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f0c00c4;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0c00c7;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f0c00c6;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0c00c8;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f0c00c5;
    /**
     * Theme_AppCompat and its variants take 0xba to 0xc3. The two NoActionBar themes (0xbd, 0xbe)
     * have no Base_Theme counterpart here. DialogWhenLarge (0xbf, 0xc0) sits below Dialog (0xc1,
     * 0xc2), the reverse of the Base_Theme order.
     */
    public static final int Theme_AppCompat = 0x7f0c00ba;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0c00c3;
    public static final int Theme_AppCompat_Dialog = 0x7f0c00c1;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0c00bf;
    public static final int Theme_AppCompat_Light = 0x7f0c00bb;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0c00bc;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f0c00c2;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0c00c0;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0c00be;
    public static final int Theme_AppCompat_NoActionBar = 0x7f0c00bd;
    /**
     * The Widget_AppCompat group starts the index space at 0x00 with ActionBar, followed by Light
     * 0x01, Solid 0x02 and Light Solid 0x03. Its Light Inverse, ActionButton and ListPopupWindow
     * variants reach up to 0x5e, interleaved with TextAppearance entries such as 0x52.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f0c0000;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0c0002;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0c000d;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0c0011;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0c000f;
    public static final int Widget_AppCompat_ActionButton = 0x7f0c000a;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0c000b;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0c000c;
    public static final int Widget_AppCompat_ActionMode = 0x7f0c0016;
    /**
     * ActivityChooserView (0x2f) and its Light form (0x30) directly follow AutoCompleteTextView
     * (0x2d) and its Light form (0x2e), another place where a plain style and its Light form take
     * consecutive indices.
     */
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0c002f;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0c002d;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0c0033;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0c0012;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0c001d;
    public static final int Widget_AppCompat_EditText = 0x7f0c0032;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0c0001;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0c0003;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0c004f;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0c000e;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0c0050;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0c0013;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0c0014;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0c0010;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0c0051;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0c0059;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0c005b;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0c005a;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0c0054;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0c0030;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0c002e;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0c0057;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0c005e;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0c005d;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0c0024;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0c0022;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f0c0058;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0c005c;
    /**
     * ListPopupWindow (0x20), PopupMenu_Overflow (0x21), Light Overflow (0x22), PopupMenu (0x23)
     * and Light PopupMenu (0x24) repeat the order of the Base group at 0x7e to 0x82, shifted down
     * by 0x5e.
     */
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0c0020;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0c001e;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0c0025;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0c0023;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0c0021;
    public static final int Widget_AppCompat_PopupWindow = 0x7f0c0026;
    /**
     * ProgressBar_Horizontal (0x08) comes before ProgressBar (0x09) by index, the same inversion
     * as the Base forms at 0x75 and 0x76.
     */
    public static final int Widget_AppCompat_ProgressBar = 0x7f0c0009;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0c0008;
    public static final int Widget_AppCompat_SearchView = 0x7f0c0031;
    public static final int Widget_AppCompat_Spinner = 0x7f0c001a;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0c001b;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0c001c;
    /**
     * Toolbar (0x34) and Toolbar_Button_Navigation (0x35) are followed by the Toolbar text
     * appearances at 0x36 and 0x37. Together they form one run of four indices across two name
     * prefixes.
     */
    public static final int Widget_AppCompat_Toolbar = 0x7f0c0034;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0c0035;
}
