package app.resource;

public final class DrawableIds
{
    /**
     * Non-final ints, declared in name order, not value order. Runs of consecutive values, such as
     * drawableE to drawableI (2131230939 to 2131230943), are not guaranteed to stay consecutive.
     * Look each one up by name.
     */
    public static int drawableA = 2131230875;

    public static int drawableB = 2131230876;

    public static int drawableC = 2131230897;

    public static int drawableD = 2131230905;

    public static int drawableE = 2131230939;

    public static int drawableF = 2131230940;

    public static int drawableG = 2131230941;

    public static int drawableH = 2131230942;

    public static int drawableI = 2131230943;

    public static int drawableJ = 2131231001;

    public static int drawableK = 2131231069;

    public static int drawableL = 2131231077;

    public static int drawableM = 2131231159;

    public static int drawableN = 2131231166;

    public static int drawableO = 2131231176;

    public static int drawableP = 2131231178;

    public static int drawableQ = 2131231179;

    public static int drawableR = 2131231181;

    public static int drawableS = 2131231184;

    public static int drawableT = 2131231186;

    public static int drawableU = 2131231187;

    public static int drawableV = 2131231188;

    public static int drawableW = 2131231191;

    public static int drawableX = 2131231192;

    public static int drawableY = 2131231195;

    public static int drawableZ = 2131231196;

    public static int drawableA0 = 2131231243;

    public static int drawableB0 = 2131231244;

    public static int drawableC0 = 2131231246;

    public static int drawableD0 = 2131231249;

    public static int drawableE0 = 2131231250;

    public static int drawableF0 = 2131231251;

    public static int drawableG0 = 2131231252;

    public static int drawableH0 = 2131231253;

    public static int drawableI0 = 2131231254;

    public static int drawableJ0 = 2131231255;

    public static int drawableK0 = 2131231256;

    public static int drawableL0 = 2131231259;

    public static int drawableM0 = 2131231260;

    public static int drawableN0 = 2131231261;

    public static int drawableO0 = 2131231262;

    public static int drawableP0 = 2131231263;

    public static int drawableQ0 = 2131231264;

    public static int drawableR0 = 2131231265;

    public static int drawableS0 = 2131231268;

    public static int drawableT0 = 2131231269;

    public static int drawableU0 = 2131231270;

    public static int drawableV0 = 2131231271;

    public static int drawableW0 = 2131231272;

    public static int drawableX0 = 2131231274;

    public static int drawableY0 = 2131231275;

    public static int drawableZ0 = 2131231276;

    public static int drawableA1 = 2131231329;

    public static int drawableB1 = 2131231330;

    public static int drawableC1 = 2131231331;

    public static int drawableD1 = 2131231332;

    public static int drawableE1 = 2131231334;

    public static int drawableF1 = 2131231336;

    public static int drawableG1 = 2131231337;

    public static int drawableH1 = 2131231342;

    public static int drawableI1 = 2131231344;

    public static int drawableJ1 = 2131231345;

    public static int drawableK1 = 2131231346;

    public static int drawableL1 = 2131231351;

    public static int drawableM1 = 2131231352;

    public static int drawableN1 = 2131231353;

    public static int drawableO1 = 2131231354;

    public static int drawableP1 = 2131231355;

    public static int drawableQ1 = 2131231358;

    public static int drawableR1 = 2131231359;

    public static int drawableS1 = 2131231360;

    public static int drawableT1 = 2131231362;

    public static int drawableU1 = 2131231363;

    public static int drawableV1 = 2131231364;

    public static int drawableW1 = 2131231365;

    public static int drawableX1 = 2131231368;

    public static int drawableY1 = 2131231369;

    public static int drawableZ1 = 2131231371;

    /**
     * The values drop here. drawableZ1 is 2131231371, while drawableUpperA is 2131231197.
     */
    public static int drawableUpperA = 2131231197;

    public static int drawableUpperB = 2131231198;

    public static int drawableUpperC = 2131231199;

    public static int drawableUpperD = 2131231200;

    public static int drawableUpperE = 2131231204;

    public static int drawableUpperF = 2131231206;

    public static int drawableUpperG = 2131231207;

    public static int drawableUpperH = 2131231215;

    public static int drawableUpperI = 2131231216;

    public static int drawableUpperJ = 2131231217;

    public static int drawableUpperK = 2131231218;

    public static int drawableUpperL = 2131231219;

    public static int drawableUpperM = 2131231220;

    public static int drawableUpperN = 2131231221;

    public static int drawableUpperO = 2131231223;

    public static int drawableUpperP = 2131231226;

    public static int drawableUpperQ = 2131231227;

    public static int drawableUpperR = 2131231228;

    public static int drawableUpperS = 2131231229;

    public static int drawableUpperT = 2131231230;

    public static int drawableUpperU = 2131231232;

    public static int drawableUpperV = 2131231235;

    public static int drawableUpperW = 2131231236;

    public static int drawableUpperX = 2131231237;

    public static int drawableUpperY = 2131231240;

    public static int drawableUpperZ = 2131231242;

    public static int drawableUpperA0 = 2131231277;

    public static int drawableUpperB0 = 2131231278;

    public static int drawableUpperC0 = 2131231282;

    public static int drawableUpperD0 = 2131231285;

    public static int drawableUpperE0 = 2131231287;

    public static int drawableUpperF0 = 2131231290;

    public static int drawableUpperG0 = 2131231291;

    public static int drawableUpperH0 = 2131231293;

    public static int drawableUpperI0 = 2131231294;

    public static int drawableUpperJ0 = 2131231295;

    public static int drawableUpperK0 = 2131231296;

    public static int drawableUpperL0 = 2131231301;

    public static int drawableUpperM0 = 2131231304;

    public static int drawableUpperN0 = 2131231305;

    public static int drawableUpperO0 = 2131231306;

    public static int drawableUpperP0 = 2131231307;

    public static int drawableUpperQ0 = 2131231309;

    public static int drawableUpperR0 = 2131231314;

    public static int drawableUpperS0 = 2131231315;

    public static int drawableUpperT0 = 2131231316;

    public static int drawableUpperU0 = 2131231317;

    public static int drawableUpperV0 = 2131231319;

    public static int drawableUpperW0 = 2131231320;

    public static int drawableUpperX0 = 2131231322;

    public static int drawableUpperY0 = 2131231326;

    public static int drawableUpperZ0 = 2131231328;

    /**
     * drawableUpperA1 (2131231372) is exactly one above drawableZ1 (2131231371), although the two
     * are declared far apart.
     */
    public static int drawableUpperA1 = 2131231372;

    public static int drawableUpperB1 = 2131231374;

    public static int drawableUpperC1 = 2131231375;

    public static int drawableUpperD1 = 2131231377;

    public static int drawableUpperE1 = 2131231378;

    public static int drawableUpperF1 = 2131231380;

    public static int drawableUpperG1 = 2131231388;

    public static int drawableUpperH1 = 2131231598;

    public static int drawableUpperI1 = 2131231599;

    public static int drawableUpperJ1 = 2131231600;

    public static int drawableUpperK1 = 2131231601;

    public static int drawableUpperL1 = 2131231602;

    public static int drawableUpperM1 = 2131231603;

    public static int drawableUpperN1 = 2131231604;

    public static int drawableUpperO1 = 2131231605;

    public static int drawableUpperP1 = 2131231762;

    public static int drawableUpperQ1 = 2131231763;

    public static int drawableUpperR1 = 2131231776;

    public static int drawableUpperS1 = 2131231847;

    public static int drawableUpperT1 = 2131231848;

    public static int drawableUpperU1 = 2131231861;

    public static int drawableUpperV1 = 2131231862;

}
