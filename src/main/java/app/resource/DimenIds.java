package app.resource;

public final class DimenIds
{
    /**
     * Non-final ints, declared in name order, not value order.
     */
    public static int dimenA = 2131165266;

    public static int dimenB = 2131165270;

    public static int dimenC = 2131165271;

    public static int dimenD = 2131165274;

    public static int dimenE = 2131165275;

    public static int dimenF = 2131165276;

    public static int dimenG = 2131165277;

    public static int dimenH = 2131165283;

    public static int dimenI = 2131165284;

    public static int dimenJ = 2131165286;

    public static int dimenK = 2131165287;

    public static int dimenL = 2131165292;

    public static int dimenM = 2131165294;

    public static int dimenN = 2131165295;

    public static int dimenO = 2131165300;

    public static int dimenP = 2131165301;

    public static int dimenQ = 2131165306;

    public static int dimenR = 2131165313;

    public static int dimenS = 2131165321;

    public static int dimenT = 2131165322;

    public static int dimenU = 2131165323;

    public static int dimenV = 2131165388;

    public static int dimenW = 2131165390;

    public static int dimenX = 2131165427;

    public static int dimenY = 2131165431;

    public static int dimenZ = 2131165433;

    public static int dimenA0 = 2131166274;

    public static int dimenB0 = 2131166285;

    public static int dimenC0 = 2131166286;

    public static int dimenD0 = 2131166287;

    public static int dimenE0 = 2131166289;

    public static int dimenF0 = 2131166290;

    public static int dimenG0 = 2131166292;

    public static int dimenH0 = 2131166295;

    public static int dimenI0 = 2131166298;

    public static int dimenJ0 = 2131166299;

    public static int dimenK0 = 2131166300;

    public static int dimenL0 = 2131166305;

    public static int dimenM0 = 2131166306;

    public static int dimenN0 = 2131166307;

    public static int dimenO0 = 2131166308;

    public static int dimenP0 = 2131166309;

    public static int dimenQ0 = 2131166310;

    public static int dimenR0 = 2131166311;

    public static int dimenS0 = 2131166312;

    public static int dimenT0 = 2131166313;

    public static int dimenU0 = 2131166314;

    public static int dimenV0 = 2131166315;

    public static int dimenW0 = 2131166333;

    public static int dimenX0 = 2131166342;

    public static int dimenY0 = 2131166347;

    public static int dimenZ0 = 2131166350;

    /**
     * The values drop here. dimenZ0 above is 2131166350, while dimenUpperA is 2131165437. Code
     * must not assume later fields hold larger values.
     */
    public static int dimenUpperA = 2131165437;

    public static int dimenUpperB = 2131165443;

    public static int dimenUpperC = 2131165459;

    public static int dimenUpperD = 2131165461;

    public static int dimenUpperE = 2131165462;

    public static int dimenUpperF = 2131165464;

    public static int dimenUpperG = 2131165467;

    public static int dimenUpperH = 2131165472;

    public static int dimenUpperI = 2131165478;

    public static int dimenUpperJ = 2131165479;

    public static int dimenUpperK = 2131165480;

    public static int dimenUpperL = 2131165488;

    public static int dimenUpperM = 2131165490;

    public static int dimenUpperN = 2131165491;

    public static int dimenUpperO = 2131165492;

    public static int dimenUpperP = 2131165886;

    public static int dimenUpperQ = 2131166043;

    public static int dimenUpperR = 2131166044;

    public static int dimenUpperS = 2131166049;

    public static int dimenUpperT = 2131166249;

    public static int dimenUpperU = 2131166265;

    public static int dimenUpperV = 2131166266;

    public static int dimenUpperW = 2131166267;

    public static int dimenUpperX = 2131166268;

    public static int dimenUpperY = 2131166269;

    public static int dimenUpperZ = 2131166270;

    public static int dimenUpperA0 = 2131166355;

    public static int dimenUpperB0 = 2131166356;

    public static int dimenUpperC0 = 2131166368;

    public static int dimenUpperD0 = 2131166371;

    public static int dimenUpperE0 = 2131166373;

    public static int dimenUpperF0 = 2131166378;

    public static int dimenUpperG0 = 2131166379;

    public static int dimenUpperH0 = 2131166381;

    public static int dimenUpperI0 = 2131166382;

    public static int dimenUpperJ0 = 2131166386;

    public static int dimenUpperK0 = 2131166389;

}
