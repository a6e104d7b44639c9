/*
 * Holds fixed tables of int constants as public static final arrays, which other code reads by
 * field name and by position. Every array lists its values in ascending order. Several arrays
 * repeat the same values at different indexes, so an index found in one array cannot be reused for
 * another.
 */
package app.attrs;

/**
 * The class is declared abstract and holds only static arrays, so callers read the fields directly
 * instead of creating an instance.
 */
public abstract class StyleableIds {
  /**
   * Holds 29 values. Each value's index is its position in the list, so inserting or removing an
   * entry shifts the index of every later entry.
   */
  public static final int[] mainAttrs = new int[] {
    2130968662,
    2130968669,
    2130968670,
    2130968930,
    2130968931,
    2130968932,
    2130968933,
    2130968934,
    2130968935,
    2130969018,
    2130969042,
    2130969043,
    2130969075,
    2130969213,
    2130969221,
    2130969229,
    2130969230,
    2130969234,
    2130969253,
    2130969276,
    2130969403,
    2130969558,
    2130969619,
    2130969627,
    2130969628,
    2130969818,
    2130969822,
    2130969961,
    2130969975
  };

  /**
   * Holds a single value, which sits at index 0.
   */
  public static final int[] listAttrs = new int[] {
    16842931
  };

  /**
   * Holds one value at index 0, like listAttrs, but a different one.
   */
  public static final int[] gravityAttrs = new int[] {
    16843071
  };

  /**
   * Holds six values, and all but the third also appear in mainAttrs at other positions. For
   * example, 2130969975 is index 5 here and index 28 there.
   */
  public static final int[] toolbarAttrs = new int[] {
    2130968662,
    2130968669,
    2130968845,
    2130969213,
    2130969822,
    2130969975
  };

  /**
   * Holds eight values. Its first entry, 16842994, is also index 1 of pagerAttrs.
   */
  public static final int[] searchAttrs = new int[] {
    16842994,
    2130968743,
    2130968746,
    2130969392,
    2130969393,
    2130969553,
    2130969744,
    2130969762
  };

  /**
   * Holds four values: one below 2130968576, then three above it in ascending order.
   */
  public static final int[] tabAttrs = new int[] {
    16843033,
    2130969784,
    2130969958,
    2130969959
  };

  /**
   * Its first entry, 16843074, also appears in textAttrs at index 2.
   */
  public static final int[] spinnerAttrs = new int[] {
    16843074,
    2130969951,
    2130969952,
    2130969953
  };

  /**
   * Holds seven values. Index 0, 16842804, is also index 0 of appBarAttrs.
   */
  public static final int[] navigationAttrs = new int[] {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };

  /**
   * Holds 22 values. The last four, at indexes 18 to 21, are the same as the last four of
   * imageAttrs, where they sit at indexes 12 to 15.
   */
  public static final int[] appBarAttrs = new int[] {
    16842804,
    2130968654,
    2130968655,
    2130968656,
    2130968657,
    2130968658,
    2130969055,
    2130969056,
    2130969057,
    2130969058,
    2130969060,
    2130969061,
    2130969062,
    2130969063,
    2130969079,
    2130969140,
    2130969176,
    2130969186,
    2130969305,
    2130969385,
    2130969866,
    2130969921
  };

  /**
   * Holds 127 values, the largest table here. The run from 2130968579 to 2130968611 skips
   * 2130968592, which appears in menuAttrs.
   */
  public static final int[] themeAttrs = new int[] {
    16842839,
    16842926,
    2130968579,
    2130968580,
    2130968581,
    2130968582,
    2130968583,
    2130968584,
    2130968585,
    2130968586,
    2130968587,
    2130968588,
    2130968589,
    2130968590,
    2130968591,
    2130968593,
    2130968594,
    2130968595,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968605,
    2130968606,
    2130968607,
    2130968608,
    2130968609,
    2130968610,
    2130968611,
    2130968617,
    2130968625,
    2130968626,
    2130968627,
    2130968628,
    2130968652,
    2130968715,
    2130968735,
    2130968736,
    2130968737,
    2130968738,
    2130968739,
    2130968748,
    2130968749,
    2130968791,
    2130968802,
    2130968858,
    2130968859,
    2130968860,
    2130968862,
    2130968863,
    2130968864,
    2130968865,
    2130968890,
    2130968892,
    2130968914,
    2130968945,
    2130969039,
    2130969040,
    2130969041,
    2130969045,
    2130969050,
    2130969068,
    2130969069,
    2130969072,
    2130969073,
    2130969074,
    2130969229,
    2130969247,
    2130969388,
    2130969389,
    2130969390,
    2130969391,
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398,
    2130969399,
    2130969400,
    2130969401,
    2130969402,
    2130969587,
    2130969588,
    2130969589,
    2130969618,
    2130969620,
    2130969635,
    2130969637,
    2130969638,
    2130969639,
    2130969674,
    2130969678,
    2130969679,
    2130969680,
    2130969772,
    2130969773,
    2130969830,
    2130969889,
    2130969891,
    2130969892,
    2130969893,
    2130969895,
    2130969896,
    2130969897,
    2130969898,
    2130969909,
    2130969910,
    2130969978,
    2130969979,
    2130969981,
    2130969982,
    2130970025,
    2130970039,
    2130970040,
    2130970041,
    2130970042,
    2130970043,
    2130970044,
    2130970045,
    2130970046,
    2130970047,
    2130970048
  };

  /**
   * Holds one value, at index 0.
   */
  public static final int[] cardAttrs = new int[] {
    2130968629
  };

  /**
   * Holds four values: 16843016, then three consecutive values from 2130968788.
   */
  public static final int[] chipAttrs = new int[] {
    16843016,
    2130968788,
    2130968789,
    2130968790
  };

  public static final int[] switchAttrs = new int[] {
    16843015,
    2130968740,
    2130968750,
    2130968751
  };

  /**
   * Holds nine values. 16842927 at index 0 is also index 0 of scrollAttrs, and 2130969043 also
   * appears in mainAttrs.
   */
  public static final int[] dialogAttrs = new int[] {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130969043,
    2130969048,
    2130969489,
    2130969739
  };

  /**
   * Holds two consecutive values, at indexes 0 and 1.
   */
  public static final int[] pointerAttrs = new int[] {
    16843436,
    16843437
  };

  /**
   * Holds six values, and five of them also appear in menuAttrs. Only 16843232, the last, does
   * not.
   */
  public static final int[] progressAttrs = new int[] {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };

  /**
   * Holds 23 values: thirteen values below 2130968576 come first, then ten larger ones.
   */
  public static final int[] menuAttrs = new int[] {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968592,
    2130968612,
    2130968614,
    2130968631,
    2130968929,
    2130969240,
    2130969241,
    2130969566,
    2130969737,
    2130969984
  };

  /**
   * Holds nine values. Indexes 1 to 6 are the consecutive run 16843052 to 16843057.
   */
  public static final int[] sliderAttrs = new int[] {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969624,
    2130969812
  };

  /**
   * Its first entry, 16843126, also appears in buttonAttrs at index 1.
   */
  public static final int[] checkboxAttrs = new int[] {
    16843126,
    16843465,
    2130969575
  };

  public static final int[] radioAttrs = new int[] {
    2130969578,
    2130969585
  };

  /**
   * Holds five values. The last, 2130969619, also appears in mainAttrs and scrollAttrs.
   */
  public static final int[] buttonAttrs = new int[] {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969619
  };

  /**
   * Holds 14 values, ending with the consecutive pair 2130970002 and 2130970003 at indexes 12 and
   * 13.
   */
  public static final int[] textAttrs = new int[] {
    16843044,
    16843045,
    16843074,
    2130969743,
    2130969778,
    2130969828,
    2130969829,
    2130969831,
    2130969943,
    2130969944,
    2130969945,
    2130969990,
    2130970002,
    2130970003
  };

  /**
   * Holds 16 values. Its last four are shared with appBarAttrs.
   */
  public static final int[] imageAttrs = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130969176,
    2130969186,
    2130969866,
    2130969921
  };

  /**
   * Holds 30 values. Indexes 5 to 10, 2130968930 to 2130968935, match indexes 3 to 8 of mainAttrs.
   */
  public static final int[] scrollAttrs = new int[] {
    16842927,
    16843072,
    2130968741,
    2130968846,
    2130968847,
    2130968930,
    2130968931,
    2130968932,
    2130968933,
    2130968934,
    2130968935,
    2130969403,
    2130969405,
    2130969480,
    2130969490,
    2130969555,
    2130969556,
    2130969619,
    2130969818,
    2130969820,
    2130969821,
    2130969961,
    2130969965,
    2130969966,
    2130969967,
    2130969968,
    2130969969,
    2130969970,
    2130969972,
    2130969973
  };

  /**
   * Holds five values, the first two below 2130968576.
   */
  public static final int[] seekBarAttrs = new int[] {
    16842752,
    16842970,
    2130969580,
    2130969583,
    2130969931
  };

  /**
   * Holds three values. The last two are consecutive.
   */
  public static final int[] badgeAttrs = new int[] {
    16842964,
    2130968671,
    2130968672
  };

  /**
   * Holds three values. The last two, 16842994 and 16842995, are consecutive.
   */
  public static final int[] pagerAttrs = new int[] {
    16842960,
    16842994,
    16842995
  };
}
