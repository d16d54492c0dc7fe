/*
 * Holds Android styleable attribute id arrays as public static, non-final fields, plus two plain
 * int counters. Every non-empty array lists its ids in ascending order, several arrays are empty,
 * and some repeat another array's ids. If an array is passed to obtainStyledAttributes, each value
 * comes back at its id's position. Inserting or reordering ids therefore shifts every later index.
 */
package app.styles.ids;

/** Styleable attribute id arrays. */
public final class StyleableAttrs
{
	/**
	 * Starts at 1; nothing in this class changes it, but being non-final it can be reassigned by
	 * any code with access.
	 */
	public static int initialValue = 1;

	/**
	 * Has no initializer, so it starts at 0, the default for a static int.
	 */
	public static int pendingCount;

	/**
	 * The brace shorthand and new int[] {} give the same result: a separate length-0 array.
	 */
	public static int[] placeholderAttrs = {  };

	/**
	 * Its one id is the same value that opens attrSetX and attrSetUpperE.
	 */
	public static int[] singleAttrB = new int[] {
		16842931
	};

	/**
	 * Its single id also appears in largeAttrSetT, between 16843040 and 16843072.
	 */
	public static int[] singleAttrC = new int[] {
		16843071
	};

	/**
	 * Being empty, any index into it throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] emptyAttrsD = new int[] {  };

	/**
	 * Six ids in ascending order, so index 0 holds the smallest and index 5 the largest.
	 */
	public static int[] attrSetE = new int[] {
		2130968660,
		2130968667,
		2130968839,
		2130969174,
		2130970005,
		2130970164
	};

	public static int[] attrSetF = new int[] {
		2130969062,
		2130969222
	};

	public static int[] emptyAttrsG = new int[] {  };

	/**
	 * Same six ids in the same order as attrSetUpperR, yet a separate array, so writing an element
	 * of one leaves the other unchanged.
	 */
	public static int[] attrSetH = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};

	/**
	 * Its second id, 16843161, is also first in attrSetJ and the only id in singleAttrS.
	 */
	public static int[] attrSetI = new int[] {
		16842960,
		16843161
	};

	public static int[] attrSetJ = new int[] {
		16843161,
		16843849,
		16843850,
		16843851
	};

	/**
	 * Ascending order puts the one smaller id at index 0, ahead of the three larger ones.
	 */
	public static int[] attrSetK = new int[] {
		16843033,
		2130969965,
		2130970147,
		2130970148
	};

	public static int[] attrSetL = new int[] {
		16843074,
		2130970140,
		2130970141,
		2130970142
	};

	/**
	 * Seven ids in ascending order, so the last valid index is 6.
	 */
	public static int[] attrSetM = new int[] {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};

	public static int[] emptyAttrsN = new int[] {  };

	public static int[] emptyAttrsO = new int[] {  };

	public static int[] singleAttrP = new int[] {
		2130968627
	};

	public static int[] emptyAttrsQ = new int[] {  };

	/**
	 * The three smaller ids come first, so index 3 holds 2130968628.
	 */
	public static int[] attrSetR = new int[] {
		16843173,
		16843551,
		16844359,
		2130968628,
		2130969265
	};

	public static int[] attrSetS = new int[] {
		16843015,
		2130968736,
		2130968747,
		2130968748
	};

	/**
	 * The largest array, with 115 ids; since the order is ascending, adding an id shifts the index
	 * of every larger id after it by one.
	 */
	public static int[] largeAttrSetT = new int[] {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968691,
		2130968692,
		2130968693,
		2130968781,
		2130968820,
		2130968821,
		2130968822,
		2130968823,
		2130968824,
		2130968916,
		2130968919,
		2130968920,
		2130969115,
		2130969116,
		2130969117,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969170,
		2130969278,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969344,
		2130969345,
		2130969349
	};

	public static int[] attrSetU = new int[] {
		2130968922,
		2130969798
	};

	public static int[] emptyAttrsV = new int[] {  };

	public static int[] attrSetW = new int[] {
		2130969264,
		2130969987
	};

	/**
	 * Opens with the same id as singleAttrB, followed by six larger ones, so that id sits at index
	 * 0 here too.
	 */
	public static int[] attrSetX = new int[] {
		16842931,
		2130969281,
		2130969282,
		2130969283,
		2130969332,
		2130969342,
		2130969343
	};

	public static int[] emptyAttrsY = new int[] {  };

	/**
	 * Eight consecutive ids, so index i holds 2130969136 + i; index 3, for example, holds
	 * 2130969139.
	 */
	public static int[] attrSetZ = new int[] {
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969142,
		2130969143
	};

	public static int[] emptyAttrsUpperA = new int[] {  };

	public static int[] emptyAttrsUpperB = new int[] {  };

	/**
	 * Its first id, 16843173, is also at index 0 of attrSetR.
	 */
	public static int[] attrSetUpperC = new int[] {
		16843173,
		16844052
	};

	public static int[] emptyAttrsUpperD = new int[] {  };

	public static int[] attrSetUpperE = new int[] {
		16842931,
		16842996,
		16842997,
		16843137
	};

	public static int[] attrSetUpperF = new int[] {
		16843436,
		16843437
	};

	/**
	 * Its second id matches attrSetI's first, and its third matches attrSetH's second.
	 */
	public static int[] attrSetUpperG = new int[] {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};

	public static int[] emptyAttrsUpperH = new int[] {  };

	public static int[] emptyAttrsUpperI = new int[] {  };

	public static int[] attrSetUpperJ = new int[] {
		2130969563,
		2130969569
	};

	/**
	 * Its first id, 16843126, also sits at index 1 of attrSetUpperQ.
	 */
	public static int[] attrSetUpperM = new int[] {
		16843126,
		16843465,
		2130969761
	};

	public static int[] singleAttrN = new int[] {
		2130969978
	};

	public static int[] attrSetUpperO = new int[] {
		2130969763,
		2130969770
	};

	public static int[] emptyAttrsUpperP = new int[] {  };

	public static int[] attrSetUpperQ = new int[] {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969811
	};

	/**
	 * Equal in contents to attrSetH, so Arrays.equals on the two is true while == is false.
	 */
	public static int[] attrSetUpperR = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};

	/**
	 * Its one id also sits at index 1 of attrSetI and index 0 of attrSetJ.
	 */
	public static int[] singleAttrS = new int[] {
		16843161
	};

	public static int[] emptyAttrsUpperT = new int[] {  };

	public static int[] emptyAttrsUpperU = new int[] {  };

	public static int[] emptyAttrsUpperV = new int[] {  };

	/**
	 * Five ids; index 0 holds the smallest, 16842752.
	 */
	public static int[] attrSetUpperW = new int[] {
		16842752,
		16842970,
		2130969765,
		2130969768,
		2130970120
	};

	public static int[] attrSetUpperX = new int[] {
		16842964,
		2130968669,
		2130968670
	};

	/**
	 * Its first id matches attrSetI's first and attrSetUpperG's second.
	 */
	public static int[] attrSetUpperY = new int[] {
		16842960,
		16842994,
		16842995
	};
}
