/*
 * Holds named int arrays as public static final fields, filled once by the static initializer when
 * the class is initialized. Each array lists literal values in ascending order, and many values
 * recur across arrays. For example, 2130969573 and 2130969581 make up sizeRangeAttrs and also
 * appear in commonAttrs, textAttrs, paddingAttrs, frameAttrs, layoutAttrs and fontAttrs. No
 * assignment reads another field, so the order of the assignments carries no dependency.
 */
package styleables;

public abstract class StyleableIds {

    /**
     * final fixes only each field's array reference; the elements stay writable. Every reader
     * shares the same array object, so a write to one element is seen by all of them.
     */
    public static final int[] commonAttrs;
    public static final int[] styleAttrs;
    public static final int[] textAttrs;
    public static final int[] tintAttrs;
    public static final int[] stateAttrs;
    public static final int[] shapeAttrs;
    public static final int[] baseAttrs;
    public static final int[] borderAttrs;
    public static final int[] sizeAttrs;
    public static final int[] paddingAttrs;
    public static final int[] colorAttrs;
    public static final int[] iconPairAttrs;
    public static final int[] gravityAttrs;
    public static final int[] spacingAttrs;
    public static final int[] marginAttrs;
    public static final int[] sizeRangeAttrs;
    public static final int[] itemAttrs;
    public static final int[] viewAttrs;
    public static final int[] drawableAttrs;
    public static final int[] indicatorAttrs;
    public static final int[] flagAttrs;
    public static final int[] barAttrs;
    public static final int[] frameAttrs;
    public static final int[] layoutAttrs;
    public static final int[] transitionAttrs;
    public static final int[] overlayAttrs;
    public static final int[] fontAttrs;
    public static final int[] rootAttrs;


    static {
        // Twenty-four entries, filled one index at a time. The first five values, 16843039 through
        // 2130968693, also open frameAttrs in the same order.
        final int[] array = new int[24];
        array[0] = 16843039;
        array[1] = 16843040;
        array[2] = 16843840;
        array[3] = 2130968666;
        array[4] = 2130968693;
        array[5] = 2130968694;
        array[6] = 2130968695;
        array[7] = 2130968696;
        array[8] = 2130968697;
        array[9] = 2130968699;
        array[10] = 2130968700;
        array[11] = 2130968701;
        array[12] = 2130968702;
        array[13] = 2130969124;
        array[14] = 2130969321;
        array[15] = 2130969322;
        array[16] = 2130969323;
        array[17] = 2130969463;
        array[18] = 2130969465;
        array[19] = 2130969466;
        array[20] = 2130969470;
        array[21] = 2130969573;
        array[22] = 2130969581;
        array[23] = 2130969586;

        commonAttrs = array;

        // A one-element array, so index 0 is its only valid position.
        styleAttrs = new int[] { 2130968751 };

        // Forty-two entries. Index 4 holds 16843039, the value that starts commonAttrs, and
        // indices 37 and 38 hold the sizeRangeAttrs pair.
        final int[] array2 = new int[42];
        array2[0] = 16842804;
        array2[1] = 16842901;
        array2[2] = 16842904;
        array2[3] = 16842923;
        array2[4] = 16843039;
        array2[5] = 16843087;
        array2[6] = 16843237;
        array2[7] = 2130968761;
        array2[8] = 2130968762;
        array2[9] = 2130968766;
        array2[10] = 2130968767;
        array2[11] = 2130968770;
        array2[12] = 2130968771;
        array2[13] = 2130968772;
        array2[14] = 2130968774;
        array2[15] = 2130968775;
        array2[16] = 2130968776;
        array2[17] = 2130968777;
        array2[18] = 2130968778;
        array2[19] = 2130968779;
        array2[20] = 2130968780;
        array2[21] = 2130968785;
        array2[22] = 2130968786;
        array2[23] = 2130968787;
        array2[24] = 2130968789;
        array2[25] = 2130968799;
        array2[26] = 2130968800;
        array2[27] = 2130968801;
        array2[28] = 2130968802;
        array2[29] = 2130968803;
        array2[30] = 2130968804;
        array2[31] = 2130968805;
        array2[32] = 2130969020;
        array2[33] = 2130969136;
        array2[34] = 2130969152;
        array2[35] = 2130969157;
        array2[36] = 2130969544;
        array2[37] = 2130969573;
        array2[38] = 2130969581;
        array2[39] = 2130969592;
        array2[40] = 2130969761;
        array2[41] = 2130969771;

        textAttrs = array2;



        // The short arrays below use initializer syntax, which builds the same kind of int[] as
        // the index-by-index fills, with the length set by the element count.
        tintAttrs = new int[] { 2130968795, 2130968798 };
        stateAttrs = new int[] { 2130968796, 2130969352, 2130969572 };
        shapeAttrs = new int[] { 2130968691, 2130968692 };
        // baseAttrs holds only the first element of shapeAttrs.
        baseAttrs = new int[] { 2130968691 };
        borderAttrs = new int[] { 16843017, 16843264, 2130969120 };
        // Seven entries, ascending like every other array here.
        sizeAttrs = new int[] { 16843296, 16843916, 2130968992, 2130969610, 2130969611, 2130969612, 2130969613 };
        // Twenty-two entries. Indices 1 to 4 are the four values that open gravityAttrs, and index
        // 5, 16843237, also sits at index 6 of textAttrs.
        paddingAttrs = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968913, 2130969002, 2130969151, 2130969153, 2130969154, 2130969155, 2130969158, 2130969159, 2130969544, 2130969573, 2130969581, 2130969656, 2130969657, 2130969817 };
        colorAttrs = new int[] { 16842766, 2130968759, 2130969571, 2130969617 };
        // Eleven entries. 2130968666 at index 1 recurs in commonAttrs, paddingAttrs, frameAttrs
        // and layoutAttrs.
        iconPairAttrs = new int[] { 16843277, 2130968666, 2130968942, 2130968943, 2130968944, 2130968945, 2130969447, 2130969530, 2130969890, 2130969891, 2130969892 };
        // Ten entries, starting with the run 16843191 to 16843194 shared with paddingAttrs.
        gravityAttrs = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969187, 2130969199, 2130969200, 2130969207, 2130969208, 2130969213 };
        // Eleven entries; indices 5 and 10 are the two values of marginAttrs.
        spacingAttrs = new int[] { 16843015, 2130968731, 2130968733, 2130968735, 2130968736, 2130968741, 2130968752, 2130968768, 2130969024, 2130969031, 2130969859 };
        // marginAttrs holds indices 5 and 10 of spacingAttrs, in the same order.
        marginAttrs = new int[] { 2130968741, 2130969859 };
        sizeRangeAttrs = new int[] { 2130969573, 2130969581 };
        // itemAttrs and viewAttrs differ only in their first value; both end with 16844159 and
        // 2130969298.
        itemAttrs = new int[] { 16843958, 16844159, 2130969298 };
        viewAttrs = new int[] { 16842804, 16844159, 2130969298 };
        drawableAttrs = new int[] { 2130969317, 2130969319, 2130969440, 2130969665, 2130969803 };
        // indicatorAttrs repeats the middle value of stateAttrs.
        indicatorAttrs = new int[] { 2130969352 };
        flagAttrs = new int[] { 2130968698 };
        // Ten values running from 2130968908 to 2130968918, without 2130968913, which appears in
        // paddingAttrs.
        barAttrs = new int[] { 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918 };
        // Eight values: the first five of commonAttrs, then 2130968907, then the sizeRangeAttrs
        // pair.
        frameAttrs = new int[] { 16843039, 16843040, 16843840, 2130968666, 2130968693, 2130968907, 2130969573, 2130969581 };

        // Ten entries, opening with 16843039 like commonAttrs and frameAttrs and ending with the
        // sizeRangeAttrs pair.
        final int[] array3 = new int[10];
        array3[0] = 16843039;
        array3[1] = 2130968611;
        array3[2] = 2130968636;
        array3[3] = 2130968663;
        array3[4] = 2130968666;
        array3[5] = 2130968667;
        array3[6] = 2130969002;
        array3[7] = 2130969372;
        array3[8] = 2130969573;
        array3[9] = 2130969581;

        layoutAttrs = array3;



        // Sixteen entries. Index 0 (16842901) and index 3 (16842904) match indices 1 and 2 of
        // textAttrs.
        final int[] array4 = new int[16];
        array4[0] = 16842901;
        array4[1] = 16842902;
        array4[2] = 16842903;
        array4[3] = 16842904;
        array4[4] = 16842906;
        array4[5] = 16842907;
        array4[6] = 16843105;
        array4[7] = 16843106;
        array4[8] = 16843107;
        array4[9] = 16843108;
        array4[10] = 16843692;
        array4[11] = 16844165;
        array4[12] = 2130969106;
        array4[13] = 2130969116;
        array4[14] = 2130969721;
        array4[15] = 2130969770;

        transitionAttrs = array4;



        overlayAttrs = new int[] { 2130969765 };

        // The largest array, with 74 entries. Index 0, 16842766, also starts colorAttrs, and
        // indices 62 and 63 hold the sizeRangeAttrs pair.
        final int[] array5 = new int[74];
        array5[0] = 16842766;
        array5[1] = 16842906;
        array5[2] = 16843039;
        array5[3] = 16843071;
        array5[4] = 16843088;
        array5[5] = 16843095;
        array5[6] = 16843098;
        array5[7] = 2130968711;
        array5[8] = 2130968712;
        array5[9] = 2130968713;
        array5[10] = 2130968714;
        array5[11] = 2130968715;
        array5[12] = 2130968716;
        array5[13] = 2130968717;
        array5[14] = 2130968718;
        array5[15] = 2130968719;
        array5[16] = 2130968720;
        array5[17] = 2130968721;
        array5[18] = 2130968919;
        array5[19] = 2130968920;
        array5[20] = 2130968921;
        array5[21] = 2130968922;
        array5[22] = 2130968923;
        array5[23] = 2130968924;
        array5[24] = 2130968928;
        array5[25] = 2130968929;
        array5[26] = 2130969010;
        array5[27] = 2130969011;
        array5[28] = 2130969012;
        array5[29] = 2130969013;
        array5[30] = 2130969014;
        array5[31] = 2130969015;
        array5[32] = 2130969016;
        array5[33] = 2130969017;
        array5[34] = 2130969025;
        array5[35] = 2130969026;
        array5[36] = 2130969027;
        array5[37] = 2130969028;
        array5[38] = 2130969029;
        array5[39] = 2130969030;
        array5[40] = 2130969032;
        array5[41] = 2130969033;
        array5[42] = 2130969037;
        array5[43] = 2130969131;
        array5[44] = 2130969132;
        array5[45] = 2130969133;
        array5[46] = 2130969134;
        array5[47] = 2130969142;
        array5[48] = 2130969143;
        array5[49] = 2130969144;
        array5[50] = 2130969145;
        array5[51] = 2130969474;
        array5[52] = 2130969475;
        array5[53] = 2130969476;
        array5[54] = 2130969477;
        array5[55] = 2130969478;
        array5[56] = 2130969489;
        array5[57] = 2130969490;
        array5[58] = 2130969491;
        array5[59] = 2130969518;
        array5[60] = 2130969519;
        array5[61] = 2130969520;
        array5[62] = 2130969573;
        array5[63] = 2130969581;
        array5[64] = 2130969637;
        array5[65] = 2130969638;
        array5[66] = 2130969639;
        array5[67] = 2130969640;
        array5[68] = 2130969641;
        array5[69] = 2130969642;
        array5[70] = 2130969643;
        array5[71] = 2130969669;
        array5[72] = 2130969670;
        array5[73] = 2130969671;

        fontAttrs = array5;



        // Three entries: 16842804, which also starts textAttrs and viewAttrs, then 2130969018 and
        // 2130969019.
        final int[] array7 = new int[3];
        array7[0] = 16842804;
        array7[1] = 2130969018;
        array7[2] = 2130969019;

        rootAttrs = array7;
    }
}
