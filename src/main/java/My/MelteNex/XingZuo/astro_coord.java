/*
 * Keeps one spherical position, pecj (longitude l, latitude b), and the Julian-day epoch j it
 * refers to, and converts it between epochs and frames. pecj is treated as ecliptic, since
 * getmeanpeq rotates it through the obliquity to reach equatorial coordinates. setpec or setrec
 * load the position, and precess then rewrites pecj and j in place, so getpec2k and getpecj change
 * the stored state and each later call starts from the new epoch. epsiln gives the mean obliquity,
 * and nutate fills nutl and nuto from the ss and cc tables that sscc builds. gettruepeq reads nuto
 * only after gettruepec has run nutate for the same epoch.
 */
package My.MelteNex.XingZuo;

public class astro_coord {
    /**
     * j is the epoch of pecj in Julian days; eps holds the last result of epsiln; nutl and nuto
     * are written by nutate in radians and are only current for the last epoch passed to it.
     */
    public double j, eps, nutl, nuto;
    /**
     * The getters getpec2k and getpecj return this very object after precess has overwritten its l
     * and b, so a caller holding the reference sees later precessions too.
     */
    public sky_sph pecj = new sky_sph();
    /**
     * One row per fundamental argument, in the order nutate fills them (MM, MS, FF, DD, OM);
     * column n holds the sine of (n+1) times that argument, and cc holds the matching cosines.
     */
    public double[][] ss = new double[5][8];
    public double[][] cc = new double[5][8];
    public final static double J2000 = 2451545.0;
    /**
     * Leaves j at 0 and pecj at its default, so setpec or setrec must be called before any getter.
     */
    public astro_coord(){}

    //把角秒值归到 [0, 1296000) 之内
    public double mod3600(double a){
        // Adds or removes whole turns of 1296000 arcseconds. Example: a = -10 gives
        // floor(-10/1296000) = -1, so the result is -10 + 1296000 = 1295990; a = 1296000 gives 0.
        return a-Math.floor(a/1296000.)*1296000.;
    }

    //设置当前的洒顶系坐标,发源时间
    public void setpec(sky_sph pec,double J){
        // Replaces pecj with a new sky_sph built from pec and records its epoch; no precession is
        // done here.
        pecj=new sky_sph(pec);
        j=J;
    }

    //历元,方向(1:J-->J2000, -1:J2000-->J)
    private void precess(double J, int direction){
        //in FK5
        double[] pAcof = {-8.66e-10, -4.759e-8, 2.424e-7, 1.3095e-5,
                1.7451e-4, -1.8055e-3, -0.235316, 0.076, 110.5414,
                50287.91959};
        // Node-angle polynomial W, evaluated by Horner's rule in T and used directly as an angle
        // beside the already converted A.
        double[] nodecof = {6.6402e-16, -2.69151e-15, -1.547021e-12,
                7.521313e-12, 1.9e-10, -3.54e-9, -1.8103e-7,
                1.26e-7, 7.436169e-5, -4.207794833e-2,
                3.052115282424};
        // Inclination polynomial; its constant term is 0, so the rotation angle B is 0 at J2000.
        double[] inclcof = {1.2147e-16, 7.3759e-17, -8.26287e-14,
                2.50341e-13, 2.4650839e-11, -5.4000441e-11,
                1.32115526e-9, -6.012e-7, -1.62442e-5,
                2.27850649e-3, 0.0};
        // Works on a copy, so pecj is only overwritten at the end, once both longitude shifts and
        // the rotation are done.
        sky_sph sp = new sky_sph(pecj);
        // At J2000 the rotation is the identity: A and B are 0 and the two W shifts cancel.
        // Returning early leaves pecj and j untouched.
        if (J == J2000)
            return;
        //computing the Euler angles
        double T=(J-J2000)/36525./10., A, B, C, D, W, z;
        // T, computed above, is in Julian millennia (36525 × 10 days) from J2000.
        int i;
        //computing pA
        A = pAcof[0];
        for (i = 1; i < 10; i++) {
            A = A*T + pAcof[i];
        }
        // The Horner sum is in arcseconds; multiplying by the arcsecond-to-radian factor and by T
        // once more gives pA in radians with no constant term.
        A *= 4.84813681109536e-06 * T;

        //Computing W from the polynomial expansion
        W = nodecof[0];
        for (i = 1; i < 11; i++) {
            W = W*T + nodecof[i];
        }
        // Forward (J to J2000): subtract W + A, rotate by -i, then add W. Backward: subtract W,
        // rotate by +i, then add W + A. For the same T each sequence undoes the other.
        if (direction == 1)
            z = W + A;
        else
            z = W;
    // Change of coordinates.
        sp.l -= z;
        sky_vector sv = new sky_vector();
        // Unit radius is enough because only the direction is kept when sp is rebuilt from sv.
        sv.sph2cart(sp.l, sp.b, 1.0);

    // computing i
        B = inclcof[0];
        for (i = 1; i < 11; i++) {
            B = B*T + inclcof[i];
        }
        // The inclination sign flips with direction, so the x-axis rotation below is reversed for
        // J to J2000.
        if (direction == 1)
            B = -B;
        C = Math.cos(B);
        D = Math.sin(B);

        // Rotation about the x axis by B. z temporarily holds the new y because the old sv.y is
        // still needed to compute the new sv.z.
        z = sv.y*C + sv.z*D;
        sv.z = -D*sv.y + sv.z*C;
        sv.y = z;
        // z is reused for the final longitude shift; subtracting a negative value adds W (forward)
        // or W + A (backward).
        if (direction == 1)
            z = -W;
        else
            z = -W - A;
        sp.set(sv);
        sp.l -= z;

        // After the call pecj is at J2000 (forward) or at J (backward), so j is updated to match.
        if (direction == 1) {
            j = J2000;
        }
        else {
            j = J;
        }
        pecj.l = sp.l;
        pecj.b = sp.b;
    }

    /**
     * 在历元J时的黄赤交角
     * @param J 历元
     * @return 黄赤交角(弧度)
     */
    public double epsiln (double J){
        //Mean Obliquity Of The Ecliptic, u in thousands of Julian years since J2000
        double u = (J-J2000)/365250.;
        // Horner form of a polynomial in u, in arcseconds. u counts Julian millennia (365250 days)
        // from J2000, so at J2000 u = 0 and eps is 84381.406173 arcseconds.
        eps = (((((((((2.45e-10*u + 5.79e-9)*u + 2.787e-7)*u + 7.12e-7)*u - 3.905e-5)*u - 0.0024967)*u
                - 0.005138)*u + 1.9989)*u - 0.0175)*u - 468.3396)*u + 84381.406173;
        // Converts to radians and leaves the value in the eps field as well. Example: at J2000
        // this gives about 0.409093 rad.
        eps *= 4.84813681109536e-06;
        return eps;
    }

    /**
     * 得到年历元2000.0系的洒顶坐标
     * @return 2000.0系的洒顶坐标
     */
    public sky_sph getpec2k(){
        // Skips precess when already at J2000; otherwise pecj and j are left at J2000 for later
        // calls.
        if(j!=J2000)
            precess(j, 1);
        return pecj;
    }
    /**
     * 得到历元J时的洒顶坐标
     * @param J 所求的历元
     * @return 历元J时的洒顶坐标
     */
    public sky_sph getpecj(double J){
        // Any epoch change goes through J2000 in two steps. Example: j = 2460000, J = 2470000 runs
        // precess(2460000, 1) and then precess(2470000, -1), leaving j = 2470000.
        if(j!=J2000)
            precess(j,1);
        if(J!=J2000)
            precess(J,-1);
        return pecj;
    }

    //Module  nutate    Nutation
    //Input:
    //   J       : Epoch                        (JD)
    //Output:
    //   nutl : Nutation in longitude          (radians)
    //   nuto : Nutation in obliquity          (radians)
    public void nutate(double J){
        //  105 terms of 9 entries: 5 argument multipliers, then
        //  longitude coefficient and its rate, obliquity coefficient and its rate
        int[] nt = new int[945];
        // Entries left unset stay 0. In the five multiplier slots of a term, 0 means the argument
        // is unused; in a rate slot, 0 means no time-dependent part.
        nt[4] = 2 ;   nt[5] = 2062 ;  nt[6] = 2 ;   nt[7] = -895 ;
        nt[8] = 5 ;   nt[9] = -2 ;    nt[11] = 2 ;   nt[13] = 1 ;
        nt[14] = 46 ; nt[16] = -24 ;  nt[18] = 2 ;   nt[20] = -2 ;
        nt[23] = 11 ; nt[27] = -2 ;   nt[29] = 2 ;   nt[31] = 2 ;
        nt[32] = -3 ; nt[34] = 1 ;    nt[36] = 1 ;   nt[37] = -1 ;
        nt[39] = -1 ; nt[41] = -3 ;   nt[46] = -2 ;  nt[47] = 2 ;
        nt[48] = -2 ; nt[49] = 1 ;    nt[50] = -2 ;  nt[52] = 1 ;
        nt[54] = 2 ;  nt[56] = -2 ;   nt[58] = 1 ;   nt[59] = 1 ;
        nt[65] = 2 ;  nt[66] = -2 ;   nt[67] = 2 ;   nt[68] = -13187 ;
        nt[69] = -16 ; nt[70] = 5736 ; nt[71] = -31 ; nt[73] = 1 ;
        nt[77] = 1426 ; nt[78] = -34 ; nt[79] = 54 ; nt[80] = -1 ;
        nt[82] = 1 ;  nt[83] = 2 ;    nt[84] = -2 ;  nt[85] = 2 ;
        nt[86] = -517 ; nt[87] = 12 ;  nt[88] = 224 ; nt[89] = -6 ;
        nt[91] = -1 ;  nt[92] = 2 ;   nt[93] = -2 ;  nt[94] = 2 ;
        nt[95] = 217 ; nt[96] = - 5 ; nt[97] = -95 ; nt[98] = 3 ;
        nt[101] = 2 ;  nt[102] = -2 ; nt[103] = 1 ;  nt[104] = 129 ;
        nt[105] = 1 ;  nt[106] = -70 ; nt[108] = 2 ;  nt[111] = -2 ;
        nt[113] = 48 ; nt[115] = 1 ;   nt[119] = 2 ;  nt[120] = -2 ;
        nt[122] = -22 ; nt[127] = 2 ;   nt[131] = 17 ; nt[132] = -1 ;
        nt[136] = 1 ;  nt[139] = 1 ;   nt[140] = -15 ; nt[142] = 9 ;
        nt[145] = 2 ;  nt[146] = 2 ;   nt[147] = -2 ;  nt[148] = 2 ;
        nt[149] = -16 ; nt[150] = 1 ;   nt[151] = 7 ;   nt[154] = -1 ;
        nt[157] = 1 ;  nt[158] = -12 ;  nt[160] = 6 ;   nt[162] = -2 ;
        nt[165] = 2 ;  nt[166] = 1 ;    nt[167] = -6 ;  nt[169] = 3 ;
        nt[172] = -1 ; nt[173] = 2 ;    nt[174] = -2 ;  nt[175] = 1 ;
        nt[176] = -5 ; nt[178] = 3 ;    nt[180] = 2 ;   nt[183] = -2 ;
        nt[184] = 1 ;  nt[185] = 4 ;    nt[187] = -2 ;  nt[190] = 1 ;
        nt[191] = 2 ;  nt[192] = -2 ;   nt[193] = 1 ;   nt[194] = 4 ;
        nt[196] = -2 ; nt[198] = 1 ;    nt[201] = -1 ;  nt[203] = -4 ;
        nt[207] = 2 ;  nt[208] = 1 ;    nt[210] = -2 ;  nt[212] = 1 ;
        nt[218] = -2 ; nt[219] = 2 ;    nt[220] = 1 ;   nt[221] = 1 ;
        nt[226] = 1 ;  nt[227] = -2 ;   nt[228] = 2 ;   nt[230] = -1 ;
        nt[235] = 1 ;  nt[238] = 2 ;    nt[239] = 1 ;   nt[243] = -1 ;
        nt[246] = 1 ;  nt[247] = 1 ;    nt[248] = 1 ;   nt[253] = 1 ;
        nt[254] = 2 ;  nt[255] = -2 ;   nt[257] = -1 ;  nt[263] = 2 ;

        nt[265] = 2 ;   nt[266] = -2274 ; nt[267] = -2 ;  nt[268] = 977 ;
        nt[269] = -5 ;  nt[270] = 1 ;     nt[275] = 712 ; nt[276] = 1 ;
        nt[277] = -7 ;  nt[281] = 2 ;     nt[283] = 1 ;   nt[284] = -386 ;
        nt[285] = -4 ;  nt[286] = 200 ;   nt[288] = 1 ;   nt[290] = 2 ;
        nt[292] = 2 ;   nt[293] = -301 ;  nt[295] = 129 ; nt[296] = -1 ;
        nt[297] = 1 ;   nt[300] = -2 ;    nt[302] = -158 ; nt[304] = -1 ;
        nt[306] = -1 ;  nt[308] = 2 ;     nt[310] = 2 ;   nt[311] = 123 ;
        nt[313] = -53 ; nt[318] = 2 ;     nt[320] = 63 ;  nt[322] = -2 ;
        nt[324] = 1 ;   nt[328] = 1 ;     nt[329] = 63 ;  nt[330] = 1 ;
        nt[331] = -33 ; nt[333] = -1 ;    nt[337] = 1 ;   nt[338] = -58 ;
        nt[339] = -1 ;  nt[340] = 32 ;    nt[342] = -1 ;  nt[344] = 2 ;
        nt[345] = 2 ;   nt[346] = 2 ;     nt[347] = -59 ; nt[349] = 26 ;
        nt[351] = 1 ;   nt[353] = 2 ;     nt[355] = 1 ;   nt[356] = -51 ;
        nt[358] = 27 ;  nt[362] = 2 ;     nt[363] = 2 ;   nt[364] = 2 ;
        nt[365] = -38 ; nt[367] = 16 ;    nt[369] = 2 ;   nt[374] = 29 ;
        nt[376] = -1 ;  nt[378] = 1 ;     nt[380] = 2 ;   nt[381] = -2 ;
        nt[382] = 2 ;   nt[383] = 29 ;    nt[385] = -12 ; nt[387] = 2 ;
        nt[389] = 2 ;   nt[391] = 2 ;     nt[392] = -31 ; nt[394] = 13 ;
        nt[398] = 2 ;   nt[401] = 26 ;    nt[403] = -1 ;  nt[405] = -1 ;
        nt[407] = 2 ;   nt[409] = 1 ;     nt[410] = 21 ;  nt[412] = -10 ;
        nt[414] = -1 ;  nt[417] = 2 ;     nt[418] = 1 ;   nt[419] = 16 ;
        nt[421] = -8 ;  nt[423] = 1 ;     nt[426] = -2 ;  nt[427] = 1 ;
        nt[428] = -13 ; nt[430] = 7 ;     nt[432] = -1 ;  nt[434] = 2 ;
        nt[435] = 2 ;   nt[436] = 1 ;     nt[437] = -10 ; nt[439] = 5 ;
        nt[441] = 1 ;   nt[442] = 1 ;     nt[444] = -2 ;  nt[446] = -7 ;
        nt[451] = 1 ;   nt[452] = 2 ;     nt[454] = 2 ;   nt[455] = 7 ;
        nt[457] = -3 ;  nt[460] = -1 ;    nt[461] = 2 ;   nt[463] = 2 ;
        nt[464] = -7 ;  nt[466] = 3 ;     nt[468] = 1 ;   nt[470] = 2 ;
        nt[471] = 2 ;   nt[472] = 2 ;     nt[473] = -8 ;  nt[475] = 3 ;
        nt[477] = 1 ;   nt[480] = 2 ;     nt[482] = 6 ;   nt[486] = 2 ;
        nt[488] = 2 ;   nt[489] = -2 ;    nt[490] = 2 ;   nt[491] = 6 ;
        nt[493] = -3 ;  nt[498] = 2 ;     nt[499] = 1 ;   nt[500] = -6 ;
        nt[502] = 3 ;   nt[506] = 2 ;     nt[507] = 2 ;   nt[508] = 1 ;
        nt[509] = -7 ;  nt[511] = 3 ;     nt[513] = 1 ;   nt[515] = 2 ;
        nt[516] = -2 ;  nt[517] = 1 ;     nt[518] = 6 ;   nt[520] = -3 ;
        nt[525] = -2 ;  nt[526] = 1 ;     nt[527] = -5 ;  nt[529] = 3 ;
        nt[531] = 1 ;   nt[532] = -1 ;    nt[536] = 5 ;   nt[540] = 2 ;

        nt[542] = 2 ;      nt[544] = 1 ;         nt[545] = -5 ;
        nt[547] = 3 ;      nt[550] = 1 ;         nt[552] = -2 ;
        nt[554] = -4 ;     nt[558] = 1 ;         nt[560] = -2 ;
        nt[563] = 4 ;      nt[570] = 1 ;         nt[572] = -4 ;
        nt[576] = 1 ;      nt[577] = 1 ;         nt[581] = -3 ;
        nt[585] = 1 ;      nt[587] = 2 ;         nt[590] = 3 ;
        nt[594] = 1 ;      nt[595] = -1 ;        nt[596] = 2 ;
        nt[598] = 2 ;      nt[599] = -3 ;        nt[601] = 1 ;
        nt[603] = -1 ;     nt[604] = -1 ;        nt[605] = 2 ;
        nt[606] = 2 ;      nt[607] = 2 ;         nt[608] = -3 ;
        nt[610] = 1 ;      nt[612] = -2 ;        nt[616] = 1 ;
        nt[617] = -2 ;     nt[619] = 1 ;         nt[621] = 3 ;
        nt[623] = 2 ;      nt[625] = 2 ;         nt[626] = -3 ;
        nt[628] = 1 ;      nt[631] = -1 ;        nt[632] = 2 ;
        nt[633] = 2 ;      nt[634] = 2 ;         nt[635] = -3 ;
        nt[637] = 1 ;      nt[639] = 1 ;         nt[640] = 1 ;
        nt[641] = 2 ;      nt[643] = 2 ;         nt[644] = 2 ;
        nt[646] = -1 ;     nt[648] = -1 ;        nt[650] = 2 ;
        nt[651] = -2 ;     nt[652] = 1 ;         nt[653] = -2 ;
        nt[655] = 1 ;      nt[657] = 2 ;         nt[661] = 1 ;
        nt[662] = 2 ;      nt[664] = -1 ;        nt[666] = 1 ;
        nt[670] = 2 ;      nt[671] = -2 ;        nt[673] = 1 ;
        nt[675] = 3 ;      nt[680] = 2 ;         nt[686] = 2 ;
        nt[687] = 1 ;      nt[688] = 2 ;         nt[689] = 2 ;
        nt[691] = -1 ;     nt[693] = -1 ;        nt[697] = 2 ;
        nt[698] = 1 ;      nt[700] = -1 ;        nt[702] = 1 ;
        nt[705] = -4 ;     nt[707] = -1 ;        nt[711] = -2 ;
        nt[713] = 2 ;      nt[714] = 2 ;         nt[715] = 2 ;
        nt[716] = 1 ;      nt[718] = -1 ;        nt[720] = -1 ;
        nt[722] = 2 ;      nt[723] = 4 ;         nt[724] = 2 ;
        nt[725] = -2 ;     nt[727] = 1 ;         nt[729] = 2 ;
        nt[732] = -4 ;     nt[734] = -1 ;        nt[738] = 1 ;
        nt[739] = 1 ;      nt[740] = 2 ;         nt[741] = -2 ;
        nt[742] = 2 ;      nt[743] = 1 ;         nt[745] = -1 ;
        nt[747] = 1 ;      nt[749] = 2 ;         nt[750] = 2 ;
        nt[751] = 1 ;      nt[752] = -1 ;        nt[754] = 1 ;
        nt[756] = -2 ;     nt[758] = 2 ;         nt[759] = 4 ;
        nt[760] = 2 ;      nt[761] = -1 ;        nt[763] = 1 ;
        nt[765] = -1 ;     nt[767] = 4 ;         nt[769] = 2 ;
        nt[770] = 1 ;      nt[774] = 1 ;         nt[775] = -1 ;
        nt[777] = -2 ;     nt[779] = 1 ;         nt[783] = 2 ;
        nt[785] = 2 ;      nt[786] = -2 ;        nt[787] = 1 ;
        nt[788] = 1 ;      nt[790] = -1 ;        nt[792] = 2 ;
        nt[794] = 2 ;      nt[795] = 2 ;         nt[796] = 2 ;
        nt[797] = -1 ;     nt[801] = 1 ;         nt[804] = 2 ;
        nt[805] = 1 ;      nt[806] = -1 ;        nt[812] = 4 ;
        nt[813] = -2 ;     nt[814] = 2 ;         nt[815] = 1 ;
        nt[819] = 3 ;      nt[821] = 2 ;         nt[822] = -2 ;
        nt[823] = 2 ;      nt[824] = 1 ;         nt[828] = 1 ;
        nt[830] = 2 ;      nt[831] = -2 ;        nt[833] = -1 ;
        nt[838] = 1 ;      nt[839] = 2 ;         nt[841] = 1 ;
        nt[842] = 1 ;      nt[846] = -1 ;        nt[847] = -1 ;
        nt[849] = 2 ;      nt[850] = 1 ;         nt[851] = 1 ;
        nt[857] = -2 ;     nt[859] = 1 ;         nt[860] = -1 ;
        nt[866] = 2 ;      nt[867] = -1 ;        nt[868] = 2 ;
        nt[869] = -1 ;     nt[874] = 1 ;         nt[876] = 2 ;
        nt[878] = -1 ;     nt[882] = 1 ;         nt[884] = -2 ;
        nt[885] = -2 ;     nt[887] = -1 ;        nt[892] = -1 ;
        nt[893] = 2 ;      nt[895] = 1 ;         nt[896] = -1 ;
        nt[900] = 1 ;      nt[901] = 1 ;         nt[903] = -2 ;
        nt[904] = 1 ;      nt[905] = -1 ;        nt[909] = 1 ;
        nt[911] = -2 ;     nt[912] = 2 ;         nt[914] = -1 ;
        nt[918] = 2 ;      nt[921] = 2 ;         nt[923] = 1 ;
        nt[929] = 2 ;      nt[930] = 4 ;         nt[931] = 2 ;
        nt[932] = -1 ;     nt[937] = 1 ;         nt[939] = 1 ;
        nt[941] = 1 ;
        // Cursor into nt, advanced nine times per term by the loop below; the table and cursor are
        // rebuilt on every call, so nutate may be called repeatedly.
        int mptr = 0;

    //       Data Declarations
        double OM, MS, MM, FF, DD, T, T2, T4;
        double A, B, C, D, F, G, S, W;
        // This local j hides the epoch field j: inside nutate, j is the multiplier loop counter.
        int i, j, k, n;
        boolean nzero;
        //        *****************************************************
        //        *                                                   *
        //        * OM......mean longitude of ascending node of moon  *
        //        * MS......mean anomaly of the sun                   *
        //        * MM......mean anomaly of the moon                  *
        //        * FF......moon's argument of latitude               *
        //        * DD......mean elongation of the moon from the sun  *
        //        *                                                   *
        //        * Get the fundamental arguments                     *
        //        *                                                   *
        //        *****************************************************
            T = (J-J2000)/36525.;
        //   => Number of Julian centuries since J2000

            T2 = T*T ;
            // T is in Julian centuries; T4 (tenths of that) multiplies the rate columns of the
            // table and the separate OM term.
            T4 = T/10.;
            // Only the linear part is reduced to one turn by mod3600; the T² and T³ corrections
            // are added after the reduction, and the sum is converted from arcseconds to radians.
            OM=(  mod3600(-6962890.539*T+450160.280)
                            + (0.008*T+7.455)*T2  )*4.84813681109536e-06;
            MS=(   mod3600(129596581.224*T+1287099.804)
                       -(0.012*T+0.577)*T2   )*4.84813681109536e-06;
            MM=(  mod3600(1717915922.633*T+485866.733)
                            + (0.064*T+31.310)*T2  )*4.84813681109536e-06;
            FF=(  mod3600(1739527263.137*T+335778.877)
                            + (0.011*T-13.257)*T2  )*4.84813681109536e-06;
            DD=(  mod3600(1602961601.328*T+1072261.307)
                            + (0.019*T-6.891)*T2   )*4.84813681109536e-06;
        //        *****************************************************
        //        *                                                   *
        //        * Use arguments to evaluate the nutation series     *
        //        *                                                   *
        //        *****************************************************
            //      => put arguments into array for increased speed

            sscc(0,MM,3);
            // The third argument is the highest multiple sscc fills for that argument; a table
            // multiplier k reads column |k|-1, so it must not exceed this count.
            sscc(1,MS,2);
            sscc(2,FF,4);
            sscc(3,DD,4);
            sscc(4,OM,2);
            C = 0.;
            D = 0.;

            // For each term the multiples are combined by angle addition, keeping A as the cosine
            // and B as the sine of the summed argument. A term whose five multipliers were all
            // zero would leave A = B = 0 and add nothing.
            for(i=0; i<105; ++i){
            //      => sum the periodic terms
                    nzero=false;
                    A = 0.;
                    B = 0.;
                    for(j=0; j<5; ++j){
                        k = nt[mptr];
                        ++mptr;
                        if(k!=0){
                            n=Math.abs(k)-1;
                            S=ss[j][n];
                            // A negative multiplier uses sin(-x) = -sin x; the cosine needs no
                            // change.
                            if(k<0)
                                S=-S;
                            F=cc[j][n];
                            // The first nonzero multiplier starts the sum instead of being
                            // combined with the initial zeros.
                            if(!nzero){
                                nzero=true;
                                A=F;
                                B=S;
                            }
                            else{
                                //      => note angle addition algorithm
                                //        sine
                                W=S*A+F*B;
                                //        cosine
                                A=F*A-S*B;
                                B=W;
                            }
                        }
                    }
                    // Longitude amplitude plus its rate times T4; the obliquity amplitude G is
                    // built the same way from the next two entries.
                    S=nt[mptr];
                    ++mptr;
                    k=nt[mptr];
                    ++mptr;
                    if(k!=0)
                        S=S+k*T4;
                    G=nt[mptr];
                    ++mptr;
                    k=nt[mptr];
                    ++mptr;
                    if(k!=0)
                        G=G+k*T4;
                    // Longitude sums amplitude × sine, obliquity sums amplitude × cosine of the
                    // term's argument.
                    C=C+S*B;
                    D=D+G*A;
            }
        //  => this is the 0 0 0 0 1 term
            C=C+(-1742.0*T4-171996.0)*ss[4][0];
            // The single-OM term lies outside the table and is added here from ss[4][0] and
            // cc[4][0], which hold sin OM and cos OM.
            D=D+(89.0*T4+92025.0)*cc[4][0];
            //  => change to radians
            nutl=4.84813681109536e-10*C;
            // 4.84813681109536e-10 is the arcsecond-to-radian factor used above times 1e-4, so the
            // sums C and D are counted in units of 0.0001 arcsecond.
            nuto=4.84813681109536e-10*D;
    }

    //  sscc: sine and cosine of arg, 2*arg, ..., n*arg into ss[k], cc[k]
    public void sscc(int k,double arg,int n){
        double cu = Math.cos(arg);
        double su = Math.sin(arg);
        double c=cu;
        double s=su;
        // Column 0 holds the argument itself and column 1 holds the double angle, both written
        // whatever n is; the loop adds columns 2 to n-1. Example: n = 4 fills the multiples 1 to
        // 4.
        ss[k][0]=s;
        cc[k][0]=c;
        double sv = 2*s*c;
        double cv = c*c-s*s;
        ss[k][1]=sv;
        cc[k][1]=cv;

        for(int i=2; i<n; ++i){
            // Recurrence sin((i+1)x) = sin(ix)cos x + cos(ix)sin x. s holds the new sine so cv is
            // updated from the old sv.
            s=sv*cu+cv*su;
            cv=cv*cu-sv*su;
            sv=s;
            ss[k][i]=sv;
            cc[k][i]=cv;
        }
    }

    //               rec2req
    //  Rotates position vector rec = (x,y,z) about the x axis by -oq.
    //
    //  Input parameters:
    //    oq   :  obliquity of the ecliptic
    //    rec  :  position vectors
    public sky_vector rec2req(sky_vector rec, double oq){
        // A negated angle gives the inverse rotation, so rec2req undoes req2rec for the same oq.
        return req2rec(rec, -oq);
    }

    //               req2rec
    //  Rotates position vector req = (x,y,z) about the x axis by oq.
    //
    //  Input parameters:
    //    oq   : obliquity of the ecliptic
    //    req  : position vectors
    public sky_vector req2rec(sky_vector req, double oq) {
        double x, y, z, a, b;
        a=Math.sin(oq);
        b=Math.cos(oq);
        x=req.x;
        // x is unchanged. Example: oq = 0 gives a = 0 and b = 1, so the result equals the input. A
        // new vector is returned and req is not modified.
        y=req.y*b+req.z*a;
        z=-req.y*a+req.z*b;
        sky_vector rec = new sky_vector();
        rec.x=x;
        rec.y=y;
        rec.z=z;
        return rec;
    }

    /**
     * 设置当前的笛卡尔坐标,发源时间
     * @param rec 当前坐标
     * @param J 发源时间
     */
    public void setrec(sky_vector rec, double J){
        // Unlike setpec, this calls set on the existing pecj object instead of replacing it.
        j=J;
        pecj.set(rec);
    }


    /**
     * 得到历元为j的某天体的平赤道系坐标
     * @return 平赤道系坐标
     */
    public sky_sph getmeanpeq(){
        sky_sph sp = new sky_sph();
        // Uses pecj as it stands at epoch j, without precessing; epsiln also overwrites the eps
        // field.
        sky_vector rec = pecj.getvector().D();
        sky_vector req = rec2req(rec, epsiln(j)).D();
        sp.set(req);
        return sp;
    }


    /**
     * 得到历元为j的某天体加上黄经章动后的坐标
     * @return 加上黄经章动后的坐标
     */
    public sky_sph gettruepec(){
        // Refreshes nutl and nuto for the current epoch. Only the longitude is shifted; pecj
        // itself is left unchanged because sp is a new object.
        nutate(j);
        sky_sph sp = new sky_sph(pecj);
        sp.l=sp.l+nutl;
        return sp;
    }

    /**
     * Converts with the true obliquity, mean plus nuto. This depends on gettruepec having run
     * nutate(j) just before, so that nuto belongs to the same epoch.
     */
    public sky_sph gettruepeq(){
        sky_sph sp = gettruepec().D();
        sky_vector svec = sp.getvector().D();
        sky_vector sveq = rec2req(svec, epsiln(j)+nuto).D();
        sp.set(sveq);
        return sp;
    }
}
