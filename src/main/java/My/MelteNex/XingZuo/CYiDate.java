/*
 * Converts between calendar dates, Julian day numbers and Chinese lunar dates, finds the dates of
 * the 24 solar terms, numbers sexagenary stem–branch pairs and writes numbers as Chinese numerals.
 * Dates travel as short arrays of year, month, day, hour and minute. Cal2Julian and Julian2Cal
 * move between those arrays and fractional day numbers, and IncDay, DateConvert, GetWeek and
 * Nong_Gong build on them. Gong_Nong takes the lunar month from LunMon, which counts lunations
 * from a fixed base and consults the LeapM table through LeapMon, and takes the lunar day from
 * LunDate, a new-moon and full-moon series that also flags eclipses; Nong_Gong inverts it by
 * stepping day by day through Gong_Nong. GetJieQiDate reads packed times from JieNum for 1900 to
 * 2050 and otherwise computes them with S and antiD0. The class has no instance fields, and no
 * method writes to its tables.
 */
package My.MelteNex.XingZuo;

public class CYiDate
{
	/**
	 * Math.PI narrowed to float. ang and LunDate build every angle from this value, so their
	 * angles carry float rounding (about seven significant digits) instead of double precision.
	 */
	static final float PI = (float) Math.PI;
	/**
	 * Tolerance for comparing doubles that should be equal. LunDate uses it to test its half-step
	 * counter k against whole and half values, and to compare lunar days with one another.
	 */
	private static final double WC_NUM = 0.001;
	// leap month of each year from -849 on; 49, 50 and 51 stand for months 10, 11 and 12
	private static final byte[] LeapM;

	/**
	 * Builds LeapM once, when the class loads. Only years that have a leap month are assigned, and
	 * every other slot keeps Java's default of zero. LeapMon passes that zero on, and Nong_Gong_2
	 * reads it as a year with no leap month.
	 */
	static
	{
		// 2951 slots: slot i holds year i − 849, so the table covers years -849 through 2101, and
		// LeapMon indexes it with y + 849.
		byte[] leap = new byte[2951];
		leap[1] = 51; leap[4] = 8; leap[7] = 5; leap[10] = 1; leap[12] = 49; leap[15] = 7; leap[18] = 3; leap[20] = 51;
		leap[23] = 8; leap[26] = 5; leap[29] = 1; leap[31] = 49; leap[34] = 7; leap[37] = 3; leap[39] = 51; leap[42] = 8;
		leap[45] = 5; leap[48] = 2; leap[50] = 49; leap[53] = 7; leap[56] = 3; leap[58] = 51; leap[61] = 8; leap[64] = 5;
		leap[67] = 2; leap[69] = 49; leap[72] = 7; leap[75] = 3; leap[77] = 51; leap[80] = 9; leap[83] = 5; leap[86] = 2;
		leap[88] = 49; leap[91] = 7; leap[94] = 3; leap[96] = 51; leap[99] = 9; leap[102] = 5; leap[105] = 2; leap[107] = 49;
		leap[110] = 6; leap[113] = 3; leap[115] = 51; leap[118] = 6; leap[121] = 3; leap[123] = 51; leap[126] = 9; leap[129] = 6;
		leap[132] = 51; leap[134] = 51; leap[137] = 6; leap[139] = 51; leap[142] = 51; leap[145] = 51; leap[148] = 51; leap[150] = 51;
		leap[154] = 6; leap[157] = 51; leap[159] = 51; leap[163] = 6; leap[165] = 9; leap[167] = 3; leap[169] = 3; leap[171] = 3;
		leap[175] = 6; leap[179] = 51; leap[182] = 51; leap[184] = 6; leap[186] = 51; leap[190] = 6; leap[191] = 51; leap[197] = 51;
		leap[199] = 51; leap[201] = 51; leap[204] = 6; leap[208] = 3; leap[210] = 3; leap[214] = 6; leap[215] = 51; leap[220] = 9;
		leap[223] = 9; leap[224] = 51; leap[227] = 9; leap[229] = 51; leap[232] = 51; leap[235] = 9; leap[239] = 3; leap[243] = 3;
		leap[245] = 9; leap[247] = 6; leap[249] = 3; leap[252] = 3; leap[254] = 51; leap[256] = 51; leap[260] = 6; leap[262] = 51;
		leap[266] = 9; leap[268] = 51; leap[271] = 6; leap[273] = 6; leap[276] = 51; leap[279] = 3; leap[282] = 6; leap[284] = 51;
		leap[287] = 51; leap[290] = 3; leap[293] = 6; leap[296] = 9; leap[298] = 6; leap[301] = 3; leap[303] = 51; leap[306] = 6;
		leap[309] = 6; leap[311] = 51; leap[314] = 9; leap[316] = 9; leap[319] = 51; leap[323] = 9; leap[325] = 51; leap[328] = 9;
		leap[330] = 51; leap[333] = 51; leap[336] = 6; leap[338] = 3; leap[342] = 6; leap[344] = 6; leap[348] = 3; leap[350] = 3;
		leap[352] = 51; leap[354] = 51; leap[358] = 3; leap[360] = 51; leap[363] = 6; leap[366] = 3; leap[368] = 51; leap[371] = 9;
		leap[374] = 6; leap[377] = 3; leap[379] = 51; leap[382] = 9; leap[384] = 3; leap[387] = 51; leap[390] = 8; leap[393] = 5;
		leap[396] = 2; leap[398] = 49; leap[401] = 6; leap[404] = 3; leap[406] = 51; leap[409] = 8; leap[412] = 5; leap[415] = 2;
		leap[417] = 50; leap[420] = 7; leap[423] = 3; leap[425] = 51; leap[428] = 9; leap[431] = 5; leap[434] = 1; leap[436] = 49;
		leap[439] = 7; leap[442] = 3; leap[444] = 50; leap[447] = 9; leap[450] = 6; leap[453] = 2; leap[455] = 49; leap[458] = 7;
		leap[461] = 4; leap[463] = 51; leap[466] = 8; leap[469] = 5; leap[472] = 2; leap[474] = 49; leap[477] = 6; leap[480] = 3;
		leap[482] = 51; leap[485] = 8; leap[488] = 5; leap[491] = 2; leap[493] = 50; leap[496] = 7; leap[499] = 3; leap[501] = 51;
		leap[504] = 9; leap[507] = 5; leap[510] = 1; leap[512] = 49; leap[515] = 7; leap[518] = 3; leap[520] = 50; leap[523] = 9;
		leap[526] = 6; leap[529] = 2; leap[531] = 49; leap[534] = 7; leap[537] = 4; leap[539] = 51; leap[542] = 8; leap[545] = 5;
		leap[548] = 2; leap[550] = 49; leap[553] = 6; leap[556] = 3; leap[558] = 51; leap[561] = 8; leap[564] = 5; leap[567] = 2;
		leap[569] = 50; leap[572] = 7; leap[575] = 3; leap[577] = 51; leap[580] = 9; leap[583] = 5; leap[588] = 51; leap[591] = 9;
		leap[594] = 9; leap[596] = 9; leap[599] = 9; leap[602] = 9; leap[604] = 9; leap[607] = 9; leap[610] = 9; leap[613] = 9;
		leap[615] = 9; leap[618] = 9; leap[621] = 9; leap[623] = 9; leap[626] = 9; leap[629] = 9; leap[632] = 9; leap[634] = 9;
		leap[637] = 9; leap[640] = 9; leap[642] = 9; leap[645] = 9; leap[648] = 9; leap[651] = 9; leap[653] = 9; leap[656] = 9;
		leap[659] = 9; leap[661] = 9; leap[664] = 9; leap[667] = 9; leap[670] = 9; leap[672] = 9; leap[675] = 9; leap[678] = 9;
		leap[680] = 9; leap[683] = 9; leap[686] = 9; leap[688] = 9; leap[691] = 9; leap[694] = 9; leap[697] = 9; leap[699] = 9;
		leap[702] = 9; leap[705] = 9; leap[707] = 9; leap[710] = 9; leap[713] = 9; leap[716] = 9; leap[718] = 9; leap[721] = 9;
		leap[724] = 9; leap[726] = 9; leap[729] = 9; leap[732] = 9; leap[735] = 9; leap[737] = 9; leap[740] = 9; leap[743] = 9;
		leap[745] = 9; leap[748] = 6; leap[751] = 3; leap[753] = 51; leap[756] = 9; leap[759] = 5; leap[762] = 1; leap[764] = 49;
		leap[767] = 7; leap[770] = 3; leap[772] = 50; leap[775] = 8; leap[778] = 5; leap[781] = 1; leap[783] = 9; leap[786] = 7;
		leap[789] = 4; leap[791] = 51; leap[794] = 8; leap[797] = 5; leap[800] = 2; leap[802] = 49; leap[805] = 6; leap[808] = 3;
		leap[810] = 51; leap[813] = 9; leap[816] = 4; leap[819] = 1; leap[821] = 49; leap[824] = 6; leap[827] = 3; leap[829] = 51;
		leap[832] = 9; leap[835] = 5; leap[838] = 1; leap[840] = 49; leap[843] = 7; leap[846] = 3; leap[848] = 50; leap[851] = 8;
		leap[854] = 5; leap[857] = 1; leap[859] = 49; leap[862] = 8; leap[865] = 5; leap[868] = 1; leap[870] = 9; leap[873] = 5;
		leap[876] = 2; leap[878] = 49; leap[881] = 6; leap[884] = 3; leap[886] = 51; leap[889] = 8; leap[892] = 4; leap[895] = 1;
		leap[897] = 49; leap[900] = 6; leap[903] = 3; leap[905] = 51; leap[908] = 9; leap[911] = 5; leap[914] = 1; leap[916] = 49;
		leap[919] = 7; leap[922] = 3; leap[924] = 50; leap[927] = 8; leap[930] = 5; leap[933] = 1; leap[935] = 49; leap[938] = 7;
		leap[941] = 3; leap[943] = 50; leap[946] = 8; leap[949] = 5; leap[952] = 1; leap[954] = 9; leap[957] = 7; leap[960] = 4;
		leap[962] = 51; leap[965] = 8; leap[968] = 5; leap[971] = 2; leap[973] = 49; leap[976] = 6; leap[979] = 3; leap[981] = 51;
		leap[984] = 8; leap[987] = 4; leap[990] = 1; leap[992] = 49; leap[995] = 6; leap[998] = 3; leap[1000] = 51; leap[1003] = 9;
		leap[1006] = 5; leap[1009] = 1; leap[1011] = 49; leap[1014] = 7; leap[1017] = 3; leap[1019] = 50; leap[1022] = 8; leap[1025] = 5;
		leap[1028] = 1; leap[1030] = 9; leap[1033] = 7; leap[1036] = 4; leap[1038] = 51; leap[1041] = 8; leap[1044] = 5; leap[1047] = 2;
		leap[1049] = 49; leap[1052] = 6; leap[1055] = 3; leap[1057] = 51; leap[1060] = 8; leap[1063] = 4; leap[1066] = 1; leap[1068] = 49;
		leap[1071] = 6; leap[1074] = 3; leap[1076] = 51; leap[1079] = 9; leap[1082] = 5; leap[1085] = 1; leap[1087] = 49; leap[1090] = 6;
		leap[1093] = 3; leap[1095] = 51; leap[1098] = 9; leap[1101] = 5; leap[1104] = 1; leap[1106] = 49; leap[1109] = 7; leap[1112] = 3;
		leap[1114] = 50; leap[1117] = 8; leap[1120] = 5; leap[1123] = 1; leap[1125] = 9; leap[1128] = 7; leap[1131] = 4; leap[1133] = 51;
		leap[1136] = 8; leap[1139] = 5; leap[1142] = 2; leap[1144] = 49; leap[1147] = 6; leap[1150] = 3; leap[1152] = 51; leap[1155] = 8;
		leap[1158] = 4; leap[1161] = 1; leap[1163] = 49; leap[1166] = 7; leap[1169] = 3; leap[1171] = 50; leap[1174] = 8; leap[1177] = 5;
		leap[1180] = 1; leap[1182] = 49; leap[1185] = 7; leap[1188] = 4; leap[1190] = 51; leap[1193] = 8; leap[1196] = 5; leap[1199] = 2;
		leap[1201] = 49; leap[1204] = 6; leap[1207] = 3; leap[1209] = 51; leap[1212] = 8; leap[1215] = 4; leap[1218] = 1; leap[1220] = 49;
		leap[1223] = 7; leap[1226] = 3; leap[1228] = 51; leap[1231] = 9; leap[1234] = 5; leap[1237] = 1; leap[1239] = 49; leap[1242] = 7;
		leap[1245] = 3; leap[1247] = 50; leap[1250] = 8; leap[1253] = 5; leap[1256] = 2; leap[1258] = 49; leap[1261] = 6; leap[1264] = 3;
		leap[1266] = 51; leap[1269] = 8; leap[1272] = 4; leap[1275] = 1; leap[1277] = 49; leap[1280] = 6; leap[1283] = 3; leap[1285] = 51;
		leap[1288] = 9; leap[1291] = 5; leap[1294] = 5; leap[1297] = 2; leap[1299] = 49; leap[1302] = 6; leap[1305] = 3; leap[1307] = 51;
		leap[1310] = 9; leap[1313] = 5; leap[1316] = 1; leap[1318] = 50; leap[1321] = 7; leap[1324] = 3; leap[1326] = 51; leap[1329] = 9;
		leap[1332] = 5; leap[1335] = 1; leap[1337] = 49; leap[1340] = 7; leap[1343] = 4; leap[1345] = 51; leap[1348] = 8; leap[1351] = 4;
		leap[1354] = 2; leap[1356] = 49; leap[1359] = 6; leap[1362] = 3; leap[1364] = 51; leap[1367] = 8; leap[1370] = 5; leap[1373] = 2;
		leap[1375] = 49; leap[1378] = 6; leap[1381] = 3; leap[1383] = 51; leap[1386] = 9; leap[1389] = 5; leap[1392] = 1; leap[1394] = 49;
		leap[1397] = 7; leap[1400] = 3; leap[1402] = 50; leap[1405] = 8; leap[1408] = 4; leap[1411] = 2; leap[1413] = 49; leap[1416] = 6;
		leap[1419] = 4; leap[1421] = 51; leap[1424] = 9; leap[1427] = 5; leap[1430] = 2; leap[1432] = 50; leap[1435] = 7; leap[1438] = 3;
		leap[1440] = 51; leap[1443] = 49; leap[1446] = 5; leap[1449] = 1; leap[1451] = 49; leap[1454] = 7; leap[1457] = 3; leap[1459] = 50;
		leap[1462] = 9; leap[1465] = 5; leap[1468] = 2; leap[1470] = 49; leap[1473] = 7; leap[1476] = 3; leap[1478] = 51; leap[1481] = 8;
		leap[1484] = 4; leap[1487] = 2; leap[1489] = 49; leap[1492] = 6; leap[1495] = 3; leap[1497] = 51; leap[1500] = 9; leap[1503] = 5;
		leap[1506] = 1; leap[1508] = 49; leap[1511] = 7; leap[1514] = 3; leap[1516] = 51; leap[1519] = 9; leap[1522] = 5; leap[1525] = 3;
		leap[1527] = 50; leap[1530] = 7; leap[1533] = 5; leap[1536] = 1; leap[1538] = 9; leap[1541] = 5; leap[1544] = 2; leap[1546] = 49;
		leap[1549] = 7; leap[1552] = 4; leap[1555] = 1; leap[1557] = 9; leap[1560] = 6; leap[1563] = 2; leap[1565] = 51; leap[1568] = 7;
		leap[1571] = 5; leap[1573] = 51; leap[1576] = 9; leap[1579] = 6; leap[1582] = 3; leap[1584] = 50; leap[1587] = 8; leap[1590] = 4;
		leap[1593] = 2; leap[1595] = 49; leap[1598] = 6; leap[1601] = 3; leap[1603] = 50; leap[1606] = 8; leap[1609] = 4; leap[1612] = 1;
		leap[1614] = 49; leap[1617] = 6; leap[1620] = 3; leap[1622] = 50; leap[1625] = 8; leap[1628] = 5; leap[1631] = 1; leap[1633] = 49;
		leap[1636] = 5; leap[1639] = 4; leap[1641] = 51; leap[1644] = 8; leap[1647] = 5; leap[1650] = 1; leap[1652] = 49; leap[1655] = 6;
		leap[1658] = 3; leap[1660] = 51; leap[1663] = 8; leap[1666] = 5; leap[1669] = 1; leap[1671] = 50; leap[1674] = 7; leap[1677] = 3;
		leap[1679] = 51; leap[1682] = 7; leap[1685] = 5; leap[1688] = 1; leap[1690] = 9; leap[1693] = 7; leap[1696] = 3; leap[1698] = 50;
		leap[1701] = 7; leap[1704] = 4; leap[1707] = 2; leap[1709] = 49; leap[1712] = 6; leap[1715] = 3; leap[1717] = 51; leap[1720] = 8;
		leap[1723] = 4; leap[1726] = 2; leap[1728] = 49; leap[1731] = 7; leap[1734] = 3; leap[1736] = 50; leap[1739] = 9; leap[1742] = 5;
		leap[1745] = 1; leap[1747] = 49; leap[1750] = 6; leap[1753] = 4; leap[1755] = 51; leap[1758] = 8; leap[1761] = 5; leap[1764] = 2;
		leap[1766] = 49; leap[1769] = 6; leap[1772] = 4; leap[1774] = 51; leap[1777] = 8; leap[1780] = 5; leap[1783] = 1; leap[1785] = 50;
		leap[1788] = 7; leap[1791] = 3; leap[1793] = 51; leap[1796] = 7; leap[1799] = 5; leap[1802] = 1; leap[1804] = 9; leap[1807] = 7;
		leap[1810] = 3; leap[1812] = 51; leap[1815] = 8; leap[1818] = 5; leap[1821] = 2; leap[1823] = 49; leap[1826] = 7; leap[1829] = 3;
		leap[1831] = 51; leap[1834] = 9; leap[1837] = 5; leap[1840] = 2; leap[1842] = 49; leap[1845] = 7; leap[1848] = 3; leap[1850] = 51;
		leap[1853] = 9; leap[1856] = 5; leap[1859] = 2; leap[1861] = 49; leap[1864] = 6; leap[1867] = 4; leap[1869] = 51; leap[1872] = 9;
		leap[1875] = 5; leap[1878] = 2; leap[1880] = 49; leap[1883] = 6; leap[1886] = 4; leap[1888] = 51; leap[1891] = 9; leap[1894] = 5;
		leap[1897] = 1; leap[1899] = 50; leap[1902] = 7; leap[1905] = 3; leap[1907] = 51; leap[1910] = 8; leap[1913] = 5; leap[1916] = 3;
		leap[1918] = 50; leap[1921] = 7; leap[1924] = 4; leap[1927] = 1; leap[1929] = 9; leap[1932] = 6; leap[1935] = 2; leap[1937] = 51;
		leap[1940] = 8; leap[1943] = 4; leap[1946] = 2; leap[1948] = 9; leap[1951] = 6; leap[1954] = 2; leap[1956] = 49; leap[1959] = 8;
		leap[1962] = 4; leap[1965] = 1; leap[1967] = 9; leap[1970] = 5; leap[1973] = 3; leap[1975] = 50; leap[1978] = 8; leap[1981] = 4;
		leap[1984] = 2; leap[1986] = 49; leap[1989] = 6; leap[1992] = 4; leap[1994] = 50; leap[1997] = 8; leap[2000] = 4; leap[2002] = 51;
		leap[2005] = 49; leap[2008] = 6; leap[2011] = 2; leap[2013] = 50; leap[2016] = 7; leap[2019] = 5; leap[2022] = 1; leap[2024] = 9;
		leap[2027] = 6; leap[2030] = 3; leap[2032] = 50; leap[2035] = 7; leap[2038] = 5; leap[2041] = 2; leap[2043] = 49; leap[2046] = 6;
		leap[2049] = 2; leap[2051] = 51; leap[2054] = 8; leap[2057] = 4; leap[2060] = 2; leap[2062] = 9; leap[2065] = 7; leap[2068] = 3;
		leap[2070] = 51; leap[2073] = 8; leap[2076] = 5; leap[2079] = 2; leap[2081] = 9; leap[2084] = 7; leap[2087] = 4; leap[2089] = 51;
		leap[2092] = 8; leap[2095] = 4; leap[2098] = 2; leap[2100] = 49; leap[2103] = 6; leap[2106] = 4; leap[2108] = 50; leap[2111] = 9;
		leap[2114] = 5; leap[2117] = 1; leap[2119] = 49; leap[2122] = 6; leap[2125] = 3; leap[2127] = 50; leap[2130] = 8; leap[2133] = 5;
		leap[2136] = 2; leap[2138] = 49; leap[2141] = 6; leap[2144] = 4; leap[2146] = 51; leap[2149] = 8; leap[2152] = 5; leap[2155] = 1;
		leap[2157] = 50; leap[2160] = 7; leap[2163] = 3; leap[2166] = 1; leap[2168] = 8; leap[2171] = 5; leap[2174] = 1; leap[2176] = 9;
		leap[2179] = 7; leap[2182] = 3; leap[2184] = 51; leap[2187] = 8; leap[2190] = 5; leap[2193] = 2; leap[2195] = 49; leap[2198] = 7;
		leap[2201] = 3; leap[2204] = 1; leap[2206] = 9; leap[2209] = 5; leap[2212] = 3; leap[2214] = 49; leap[2217] = 7; leap[2220] = 3;
		leap[2222] = 50; leap[2225] = 9; leap[2228] = 5; leap[2231] = 2; leap[2233] = 49; leap[2236] = 6; leap[2239] = 4; leap[2241] = 51;
		leap[2244] = 9; leap[2247] = 5; leap[2250] = 3; leap[2252] = 50; leap[2255] = 7; leap[2258] = 4; leap[2260] = 51; leap[2263] = 9;
		leap[2266] = 5; leap[2269] = 1; leap[2271] = 51; leap[2274] = 7; leap[2277] = 4; leap[2279] = 51; leap[2282] = 8; leap[2285] = 6;
		leap[2288] = 2; leap[2290] = 50; leap[2293] = 7; leap[2296] = 4; leap[2299] = 49; leap[2301] = 9; leap[2304] = 6; leap[2307] = 2;
		leap[2309] = 50; leap[2312] = 7; leap[2315] = 3; leap[2318] = 2; leap[2320] = 9; leap[2323] = 6; leap[2326] = 2; leap[2328] = 49;
		leap[2331] = 5; leap[2334] = 4; leap[2337] = 1; leap[2339] = 9; leap[2342] = 5; leap[2345] = 3; leap[2347] = 50; leap[2350] = 7;
		leap[2353] = 4; leap[2356] = 1; leap[2358] = 9; leap[2361] = 5; leap[2364] = 4; leap[2366] = 51; leap[2369] = 8; leap[2372] = 4;
		leap[2374] = 51; leap[2377] = 49; leap[2380] = 6; leap[2383] = 2; leap[2385] = 51; leap[2388] = 7; leap[2391] = 5; leap[2394] = 1;
		leap[2396] = 9; leap[2399] = 6; leap[2402] = 3; leap[2404] = 50; leap[2407] = 7; leap[2410] = 5; leap[2413] = 2; leap[2415] = 49;
		leap[2418] = 6; leap[2421] = 2; leap[2423] = 51; leap[2426] = 8; leap[2429] = 4; leap[2432] = 2; leap[2434] = 9; leap[2437] = 6;
		leap[2440] = 3; leap[2442] = 50; leap[2445] = 8; leap[2448] = 4; leap[2451] = 2; leap[2453] = 9; leap[2456] = 6; leap[2459] = 3;
		leap[2461] = 50; leap[2464] = 8; leap[2467] = 4; leap[2470] = 2; leap[2472] = 49; leap[2475] = 6; leap[2478] = 4; leap[2480] = 50;
		leap[2483] = 8; leap[2486] = 4; leap[2489] = 1; leap[2491] = 50; leap[2494] = 6; leap[2497] = 3; leap[2499] = 50; leap[2502] = 7;
		leap[2505] = 5; leap[2508] = 1; leap[2510] = 49; leap[2513] = 6; leap[2516] = 4; leap[2519] = 2; leap[2521] = 7; leap[2524] = 5;
		leap[2527] = 3; leap[2529] = 8; leap[2532] = 6; leap[2535] = 4; leap[2538] = 3; leap[2540] = 7; leap[2543] = 5; leap[2546] = 3;
		leap[2548] = 7; leap[2551] = 6; leap[2554] = 4; leap[2557] = 3; leap[2559] = 7; leap[2562] = 5; leap[2565] = 3; leap[2567] = 8;
		leap[2570] = 6; leap[2573] = 4; leap[2576] = 3; leap[2578] = 7; leap[2581] = 5; leap[2584] = 4; leap[2586] = 9; leap[2589] = 6;
		leap[2592] = 4; leap[2595] = 3; leap[2597] = 7; leap[2600] = 5; leap[2603] = 4; leap[2605] = 9; leap[2608] = 6; leap[2611] = 5;
		leap[2614] = 2; leap[2616] = 7; leap[2619] = 5; leap[2622] = 3; leap[2624] = 49; leap[2627] = 6; leap[2630] = 5; leap[2633] = 3;
		leap[2635] = 7; leap[2638] = 5; leap[2641] = 4; leap[2644] = 2; leap[2646] = 6; leap[2649] = 4; leap[2652] = 2; leap[2654] = 6;
		leap[2657] = 5; leap[2660] = 3; leap[2663] = 2; leap[2665] = 6; leap[2668] = 4; leap[2671] = 3; leap[2673] = 7; leap[2676] = 5;
		leap[2679] = 4; leap[2681] = 9; leap[2684] = 6; leap[2687] = 4; leap[2690] = 3; leap[2692] = 7; leap[2695] = 5; leap[2698] = 4;
		leap[2700] = 8; leap[2703] = 7; leap[2706] = 5; leap[2709] = 3; leap[2711] = 8; leap[2714] = 5; leap[2717] = 4; leap[2719] = 49;
		leap[2722] = 6; leap[2725] = 5; leap[2728] = 3; leap[2730] = 7; leap[2733] = 5; leap[2736] = 4; leap[2739] = 2; leap[2741] = 6;
		leap[2744] = 5; leap[2747] = 3; leap[2749] = 8; leap[2752] = 5; leap[2755] = 4; leap[2758] = 2; leap[2760] = 6; leap[2763] = 5;
		leap[2766] = 2; leap[2768] = 7; leap[2771] = 5; leap[2774] = 4; leap[2777] = 2; leap[2779] = 6; leap[2782] = 5; leap[2785] = 3;
		leap[2787] = 7; leap[2790] = 6; leap[2793] = 4; leap[2796] = 2; leap[2798] = 7; leap[2801] = 5; leap[2804] = 3; leap[2806] = 8;
		leap[2809] = 6; leap[2812] = 4; leap[2815] = 3; leap[2817] = 7; leap[2820] = 5; leap[2823] = 4; leap[2825] = 8; leap[2828] = 6;
		leap[2831] = 4; leap[2833] = 49; leap[2836] = 6; leap[2839] = 5; leap[2842] = 3; leap[2844] = 8; leap[2847] = 5; leap[2850] = 4;
		leap[2853] = 2; leap[2855] = 7; leap[2858] = 5; leap[2861] = 4; leap[2863] = 9; leap[2866] = 6; leap[2869] = 4; leap[2872] = 2;
		leap[2874] = 6; leap[2877] = 5; leap[2880] = 3; leap[2882] = 50; leap[2885] = 6; leap[2888] = 5; leap[2891] = 2; leap[2893] = 7;
		leap[2896] = 5; leap[2899] = 3; leap[2901] = 8; leap[2904] = 6; leap[2907] = 4; leap[2910] = 3; leap[2912] = 7; leap[2915] = 5;
		leap[2918] = 4; leap[2920] = 8; leap[2923] = 6; leap[2926] = 4; leap[2929] = 3; leap[2931] = 7; leap[2934] = 5; leap[2937] = 4;
		leap[2939] = 8; leap[2942] = 6; leap[2945] = 4; leap[2948] = 2;
		// LeapM is final, so this publication of the filled array is its only assignment.
		LeapM = leap;
	}

	/**
	 * Rounds to the nearer integer, and ties go to the floor. For 2.5, c = 3 and f = 2; x − f and
	 * c − x are both 0.5, so the strict comparison returns 2, and -2.5 likewise returns -3. A
	 * whole number returns itself because ceil and floor agree. LunMon uses it to turn a lunation
	 * count and a reduced month into integers.
	 */
	public int round(double x)
	{
		int c = (int) (Math.ceil(x));
		int f = (int) (Math.floor(x));
		if ((x - f) > (c - x))
		{
			return c;
		} else
		{
			return f;
		}
	}

	/**
	 * Fractional part measured from the floor, so it always lies in [0, 1): 3.25 gives 0.25 and
	 * -1.25 gives 0.75. It reduces revolutions to a single turn in ang and splits a day number
	 * into its time of day.
	 */
	private double TAIL(double x)
	{
		return x - Math.floor(x);
	}

	/**
	 * Floating remainder of x by w. For positive w it lands in [0, w) even when x is negative:
	 * REM(-1, 24) is TAIL(-0.041666…) × 24 = 23. The result is a double, so callers cast or round
	 * it before using it as an integer.
	 */
	private double REM(double x, double w)
	{
		double d;
		d = x / w;
		d = TAIL(d);
		return d * w;
	}

	public int EncGanZhi(int gan, int zhi)
	{// gan: heavenly stem 0-9, zhi: earthly branch 0-11; returns the sexagenary index
		int t1;

		// Each sexagenary index i satisfies i % 10 == stem and i % 12 == branch. (stem - branch)
		// mod 12, halved, gives the decade. Example: stem 2, branch 4 gives t1 = 10 and the result
		// 5 × 10 + 2 = 52, and 52 % 12 is 4. The cycle only holds pairs whose stem and branch
		// share parity; for an odd difference, the result's branch is not zhi.
		t1 = gan - zhi;
		// Brings the difference into 0..11 for any stem 0–9 and branch 0–11; the lowest raw value
		// is 0 − 11 = -11, which becomes 1.
		if (t1 < 0)
		{
			t1 += 12;
		}

		return (t1 / 2) * 10 + gan;
	}

	/**
	 * Writes an integer in Chinese numerals. Values 1 to 30 use calendar-day forms: 十 plus a digit
	 * for the teens, 廿 plus a digit for the twenties, and fixed forms for 10, 20 and 30. Every
	 * other value is written digit by digit, with ○ for zero and 前 in front of a negative.
	 * Examples: 15 gives 十五, 23 gives 廿三, 1995 gives 一九九五 and -5 gives 前五.
	 */
	public String NumToHz(int num)
	{
		// Digit glyphs indexed by digit value. Index 0 is the zero sign, reached only by the
		// digit-by-digit path.
		String[] Hnum =
		{ "○", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		int t1;
		String cret = "";
		{
			// The open ranges leave out 10, 20 and 30, so the later branches give those three
			// values their own forms. Negative numbers skip every branch here, because each
			// requires num > 0.
			if ((num > 0) && (num < 10))
				cret = Hnum[num];
			else if ((num > 10) && (num < 20))
			{
				cret = "十";
				cret += Hnum[num % 10];
			} else if ((num > 20) && (num < 30))
			{
				cret = "廿";
				cret += Hnum[num % 10];
			} else if (num == 10)
				cret = "十";
			else if (num == 20)
				cret = "二十";
			else if (num == 30)
				cret = "三十";
			else
			{
				int nstep;
				// A negative number is made positive and the 前 prefix is written before its
				// digits.
				if (num < 0)
				{
					num = -num;
					cret = "前";
				}

				// nstep is the place value of the leading digit, and any value outside 1 to 999
				// starts at the thousands. So 1995 starts at 1000, and 0 passes four times with t1
				// = 0 and comes out as ○○○○.
				if ((num >= 1) && (num <= 9))
				{
					nstep = 1;
				} else if ((num >= 10) && (num <= 99))
					nstep = 10;
				else if ((num >= 100) && (num <= 999))
					nstep = 100;
				else
					nstep = 1000;
				// write the number digit by digit
				while (nstep >= 1)
				{
					// t1 is the current leading digit, and subtracting t1 × nstep removes it. As
					// nstep goes 1000, 100, 10, 1, the value 1995 yields 1, 9, 9, 5.
					t1 = num / nstep;
					if (t1 >= 0)
					{
						cret += Hnum[t1];
						num -= t1 * nstep;
					}
					nstep /= 10;
				}
			}
		}
		return cret;
	}

	/************
	 * Cal2Julian: convert a calendar date (Julian calendar before 15 Oct 1582,
	 * Gregorian after) into a Julian day number
	 *************/
	public double Cal2Julian(short[] gldate)
	{
		double a, b, c, e, y, m;
		// gldate holds year, month, day, hour and minute in that order. The year is raised by 4800
		// so that the floors below work on positive values for any year above -4800.
		y = gldate[0] + 4800;
		m = gldate[1];
		// January and February count as months 13 and 14 of the previous year. This puts the leap
		// day at the end of the counted year, and floor(30.6 × (m + 1)) then gives the cumulative
		// month lengths from March.
		if (m <= 2.0)
		{
			m += 12;
			y -= 1;
		}
		e = Math.floor(30.6 * (1 + m));
		a = Math.floor(y / 100);

		// Dates before 15 October 1582 use the Julian constant -38; from that day on, floor(a / 4
		// − a) removes the non-leap Gregorian centuries. Dates of 5 to 14 October 1582 are not
		// rejected; they are treated as Julian dates.
		if ((gldate[0] < 1582) || (gldate[0] == 1582) && (gldate[1] < 10)
				|| (gldate[0] == 1582) && (gldate[1] == 10) && (gldate[2] < 15))
		{
			b = -38;
		} else
		{
			b = Math.floor(a / 4 - a);
		}
		c = Math.floor(365.25 * y);
		// Worked example, 2000-01-01 00:00: y = 6799, m = 13, e = 428, a = 67, b = -51 and c =
		// 2483334, so the sum is -51 + 2483334 + 428 + 1 − 32167.5 = 2451544.5. The Julian path
		// gives 1582-10-04 as 2299159.5 and the Gregorian path gives 1582-10-15 as 2299160.5, so
		// the two calendars join without a gap.
		b = b + c + e + gldate[2] - 32167.5;
		// Hour and minute are added as a fraction of a day in whatever clock the caller used; no
		// time zone is applied here.
		return b + (gldate[3] / 24.0 + gldate[4] / 1440.0);
	}

	/**
	 * Inverse of Cal2Julian: writes the year, month, day, hour and minute of day number J into
	 * gldate, overwriting all five slots. Day numbers from 2299160.5 on are first shifted onto the
	 * Julian-calendar count, so a single set of Julian formulas, with months counted from March,
	 * decodes every date.
	 */
	public void Julian2Cal(double J, short[] gldate)
	{
		double aa, n1, n2, n3, dd, year0;
		int BC;
		// 1721423.5 is the start of 1 January of year 1 in the Julian calendar. BC marks earlier
		// day numbers for the year step that follows the month wrap.
		if (J < 1721423.5)
		{
			BC = 1; // before christ
		} else
		{
			BC = 0;
		}
		if (J < 2299160.5)
		{
			// Before the Gregorian start, rounding J + 0.5 down gives the civil day, and dd keeps
			// the fraction of the day since midnight.
			aa = Math.floor(0.5 + J);
			dd = 0.5 + J - aa;
		} else
		{
			// 36524.25 × 4 is 146097, the number of days in 400 Gregorian years. Each of the three
			// terms rises by one every 400 years from a different start, so together they restore
			// the three century leap days the Gregorian calendar drops. The added 10 restores the
			// days dropped in October 1582. For 2451544.5 (2000-01-01) all three terms are 1, so
			// aa becomes 2451557.5.
			n1 = Math.floor((J - 2342031.5) / 36524.25 / 4) + 1.0;
			n2 = Math.floor((J - 2378555.5) / 36524.25 / 4) + 1.0;
			n3 = Math.floor((J - 2415079.5) / 36524.25 / 4) + 1.0;
			aa = n1 + n2 + n3 + J + 10.0;

			// dd is taken before aa is floored, so the time of day survives the rounding.
			dd = 0.5 + aa - Math.floor(0.5 + aa);
			aa = Math.floor(0.5 + aa);
		}
		// Moves the day count onto the same year-plus-4800 base that Cal2Julian uses.
		aa += 32083.0;
		// year0 is the count year, which starts in March, and ceil(...) − 1 picks the year that
		// contains aa. In the 2000-01-01 trace, aa = 2483641 and aa / 365.25 = 6799.84, so year0 =
		// 6799.
		year0 = Math.ceil(aa / 365.25) - 1.0;
		gldate[0] = (short) (year0 - 4800);
		// n1 is the day within the March-based year, 307 in the trace. The month estimate is
		// floor((307 − 0.6) / 30.59) + 3 = 13. n3 rounds 30.6 × (13 − 3) to 306 days before that
		// month, which leaves day 1.
		n1 = aa - Math.floor(year0 * 365.25);
		gldate[1] = (short) (Math.floor((n1 - 0.60) / 30.59) + 3.0);
		n3 = (gldate[1] - 3.0) * 30.6;
		n3 = Math.round(n3);
		n1 = n1 - n3;
		// Months 13 and 14 are January and February of the next calendar year, so the trace ends
		// at 2000-01-01.
		if (gldate[1] > 12)
		{
			gldate[1] -= 12; /* month */
			gldate[0]++;
		}
		gldate[0] -= BC;
		if (gldate[0] < 0)
			gldate[0]++;
		gldate[2] = (short) Math.floor(n1);
		gldate[4] = 0;
		gldate[3] = 0;
		// Splits the day fraction into whole hours and minutes; the floors drop the seconds.
		n1 = dd * 1440;
		gldate[3] = (short) Math.floor(n1 / 60.0);
		gldate[4] = (short) Math.floor(n1 - gldate[3] * 60.0);
	}

	/**
	 * Finds the date and time of one of the two solar terms that fall in month m1 of year y1. flag
	 * true picks the odd-numbered term of the pair and false the even-numbered one. The method
	 * evaluates S for terms 2m1 − 2 through 2m1 + 1, turns each result into month and day with
	 * antiD0, and keeps the candidates whose month is m1. It returns the pair index: (n + 1) / 2
	 * for an odd term n and n / 2 for an even one, so terms 3 and 4 both give 2.
	 */
	private int GetJieQiDate_2(short y1, short m1, boolean flag, short date[])
	{
		int sM0, sDate0; /* solar term month */
		int sM1, sM2, sM3, sDate3, sD3, sD1, sD0, sDate1, sD2, sDate2;
		double sDt0, sDt1, sDt2, sDt3;
		int sN0, sN1, sN2, sN3;
		int mL;
		int iflag, t1;

		// mL is the length of month m1 in days. For December, D0 of month 13 day 1 is one past the
		// year's last day, so the difference still comes out as 31.
		mL = D0(y1, m1 + 1, 1) - D0(y1, m1, 1);
		sN0 = m1 * 2 - 2;
		// Each of the four candidates goes through the same steps. S gives a fractional day of the
		// year, antiD0 packs its floor as month × 100 + day, and division and remainder by 100
		// split it again: day 35 becomes 204, that is month 2, day 4.
		sDt0 = S(y1, sN0, 1);
		sD0 = antiD0(y1, (int) Math.floor(sDt0));
		sM0 = (int) Math.floor((double) sD0 / 100);
		sDate0 = sD0 % 100;
		sN1 = m1 * 2 - 1;
		sDt1 = S(y1, sN1, 1);
		sD1 = antiD0(y1, (int) Math.floor(sDt1));
		sM1 = (int) Math.floor((double) sD1 / 100);
		sDate1 = sD1 % 100;
		sN2 = m1 * 2;
		sDt2 = S(y1, sN2, 1);
		sD2 = antiD0(y1, (int) Math.floor(sDt2));
		sM2 = (int) Math.floor((double) sD2 / 100);
		sDate2 = sD2 % 100;
		sN3 = m1 * 2 + 1;
		// Term numbers past 24 wrap back to 1, so December's fourth candidate is term 1.
		if (sN3 > 24)
			sN3 -= 24;
		sDt3 = S(y1, sN3, 1);
		sD3 = antiD0(y1, (int) Math.floor(sDt3));
		sM3 = (int) Math.floor((double) sD3 / 100);
		sDate3 = sD3 % 100;

		// keep the two solar terms that fall inside month m1
		if (sM0 == m1)
		{
			// Candidate 0 falls inside the month, so slots 1 and 2 move back to hold candidates 0
			// and 1. Without either shift, slots 1 and 2 keep candidates 1 and 2.
			sN2 = sN1;
			sN1 = sN0;
			sDt2 = sDt1;
			sDt1 = sDt0;
			sDate2 = sDate1;
			sDate1 = sDate0;
		}
		if (sM3 == m1)
		{
			// Candidate 3 falls inside the month, so slot 2's term moves to slot 1 and candidate 3
			// takes slot 2.
			sN1 = sN2;
			sN2 = sN3;
			sDt1 = sDt2;
			sDt2 = sDt3;
			sDate1 = sDate2;
			sDate2 = sDate3;
		}
		// Brings both term numbers into 1..24. A term 0 from January, for example, becomes REM(-1,
		// 24) + 1 = 24.
		sN1 = (int) REM(sN1 - 1, 24) + 1;
		sN2 = (int) REM(sN2 - 1, 24) + 1;
		// antiD0 leaves days past 31 December in month 12, so a day number beyond the month's
		// length is reduced by one month length.
		if (sDate2 > mL)
			sDate2 -= mL;

		// iflag 1 uses slot 1 and iflag 2 uses slot 2. Slot 1 is chosen when its term number has
		// the parity that flag asks for; otherwise slot 2 is used.
		if (flag == true)
		{
			if (sN1 % 2 == 1)
				iflag = 1;
			else
				iflag = 2;
		} else
		{
			if (sN1 % 2 == 0)
				iflag = 1;
			else
				iflag = 2;
		}
		if (iflag == 1)
		{
			date[0] = y1;
			date[1] = m1;
			date[2] = (short) sDate1;
			// The day fraction becomes hour and minute, truncated by the short casts. A fraction
			// of 0.5625 gives 24 × 0.5625 = 13.5, so hour 13, and (13.5 − 13) × 60 = 30 minutes.
			sDt1 = TAIL(sDt1);
			date[3] = (short) (24 * sDt1);
			date[4] = (short) ((24 * sDt1 - date[3]) * 60);
			// Pair index under integer division: odd term n gives (n + 1) / 2 and even term n
			// gives n / 2, so terms 23 and 24 both give 12.
			if (flag)
				t1 = (sN1 + 1) / 2;
			else
				t1 = sN1 / 2;
		} else
		{
			date[0] = y1;
			date[1] = m1;
			date[2] = (short) sDate2;
			sDt2 = TAIL(sDt2);
			date[3] = (short) (24 * sDt2);
			date[4] = (short) ((24 * sDt2 - date[3]) * 60);
			if (flag)
				t1 = (sN2 + 1) / 2;
			else
				t1 = sN2 / 2;
		}

		return t1;
	}

	/**
	 * Public entry point for solar-term times. Years 1900 to 2050 read JieNum and return m; other
	 * years fall back to GetJieQiDate_2 and return its pair index. In both cases date receives
	 * year, month, day, hour and minute.
	 */
	public int GetJieQiDate(short y, short m, boolean flag, short date[])
	{
		int iret;
		int num;
		int i;
		if (y < 1900 || y > 2050)
		{
			iret = GetJieQiDate_2(y, m, flag, date);
		} else
		{
			// packed table: low 16 bits for one term, high 16 bits for the other
			iret = m;
			// Row y − 1899 and column m − 1, so 1900 reads row 1 and January reads column 0. m
			// must be 1 to 12 for the column to exist.
			num = JieNum[y - 1899][iret - 1];
			// flag true reads the low 16 bits and false the high 16 bits. Within each half, bits
			// 0–4 hold the day, bits 5–9 the hour and bits 10–15 the minute. A half built as 5 +
			// (12 << 5) + (30 << 10) decodes to day 5 at 12:30.
			if (flag)
				i = 0;
			else
				i = 16;
			date[0] = y;
			date[1] = m;
			// When the high half makes num negative, >> copies the sign into the top bits; masking
			// after the shift discards them, so negative entries decode the same way as positive
			// ones.
			date[2] = (short) ((num >> i) & 0x1f); // day
			date[3] = (short) ((num >> (i + 5)) & 0x1f); // hour
			date[4] = (short) ((num >> (i + 10)) & 0x3f); // mins
		}
		return iret;
	}

	// converts a calendar date into a lunar date; returns true for a leap month
	public boolean Gong_Nong(short gldate[], short nldate[])
	{
		short y1, m1, d1;
		boolean bRet;
		double ft1;
		y1 = gldate[0];
		m1 = gldate[1];
		d1 = gldate[2];
		// Hour and minute pass through unchanged; only the year, month and day are converted.
		nldate[3] = gldate[3];
		nldate[4] = gldate[4];
		nldate[0] = y1;
		// LunMon returns the lunar month with a sign, and a negative value marks a leap month. The
		// sign is removed here and reported through the return value instead.
		nldate[1] = (short) LunMon(y1, m1, d1);
		if (nldate[1] < 0)
		{
			nldate[1] *= -1;
			bRet = true;
		} else
			bRet = false;
		// A month above 12 belongs to the next lunar year.
		if (nldate[1] > 12)
		{
			nldate[1] -= 12;
			nldate[0] += 1;
		}
		// A lunar month larger than the calendar month means the date still lies in the previous
		// lunar year, for example a January date in lunar month 12. The year then steps back and
		// skips 0, so it goes from 1 to -1.
		if ((m1 - nldate[1]) < 0)
		{
			nldate[0] -= 1;
			if (nldate[0] == 0)
				nldate[0] = -1;
		}
		ft1 = LunDate(y1, m1, d1);
		// LunDate returns eclipse kind × 100 + day + time fraction. Removing the hundreds and
		// flooring leaves the day, so 215.4 gives 15.
		nldate[2] = (short) Math.floor(ft1 - Math.floor(ft1 / 100.0) * 100.0);
		return bRet;
	}

	/**
	 * Converts a lunar date into a calendar date in gldate; run asks for the leap month of that
	 * number. On failure it returns false and leaves a Chinese message in errmsg. The buffer is
	 * cleared first, so a reused buffer never carries an older message.
	 */
	public boolean Nong_Gong(short nldate[], short gldate[], boolean run,
			StringBuffer errmsg)
	{
		errmsg.setLength(0);
		return Nong_Gong_2(nldate, gldate, run, errmsg);
	}

	/**
	 * Search-based inverse of Gong_Nong: it makes a first guess, estimates how far off the guess
	 * is, then steps one day at a time, converting each day forward until the lunar date and leap
	 * flag match.
	 */
	private boolean Nong_Gong_2(short nldate[], short gldate[], boolean run,
			StringBuffer errmsg)
	{
		int i;
		short[] nong = new short[5];
		short[] gong = new short[5];
		errmsg.setLength(0);
		// A leap month can only be asked for in a year whose LeapM entry is non-zero. The message
		// says that this year has no leap month.
		if (run && LeapMon(nldate[0]) == 0)
		{
			errmsg.append("此年没有闰月");
			return false;
		}
		// The first guess reads the lunar year, month and day as a calendar date at 12:00. The day
		// is capped at 28 so that it exists in every month. Starting at noon keeps every later
		// whole-day step at noon, away from midnight rounding.
		for (i = 0; i < 5; i++)
			gong[i] = nldate[i];
		gong[3] = 12;
		gong[4] = 0;
		if (gong[2] > 28)
			gong[2] = 28;

		double jd, jd0;
		// jd0 is the guess's day number, and nong holds its lunar reading, from which the starting
		// offset is estimated.
		jd0 = Cal2Julian(gong);
		Gong_Nong(gong, nong);

		// start a little before the estimated date and search day by day
		if (nldate[0] > 0)
		{
			// Months ahead of the guess, wrapped into 0..11, count 28 days each; the day
			// difference is added and 30 days of margin subtracted. If the guess reads as lunar
			// 12/7 and the target is 1/1, i = 1 × 28 + 1 − 7 − 30 = -8, so the search starts eight
			// days before the guess. Years of 0 or below start 120 days early instead.
			i = nldate[1] - nong[1];
			if (i < 0)
				i += 12;
			i = i * 28 + nldate[2] - nong[2] - 30;
		} else
		{
			i = -120;
		}
		jd = jd0 + i;
		boolean flag;
		// The loop ends once the reading is more than one lunar year past the target, which bounds
		// the search. Each pass compares the full lunar date and the leap flag.
		while (nong[0] - nldate[0] <= 1)
		{
			Julian2Cal(jd, gong);
			flag = Gong_Nong(gong, nong);
			if (nong[0] == nldate[0] && nong[1] == nldate[1]
					&& nong[2] == nldate[2] && run == flag)
			{
				gldate[0] = gong[0];
				gldate[1] = gong[1];
				gldate[2] = gong[2];

				// The hour and minute come from the lunar input, not from the noon probe.
				gldate[3] = nldate[3];
				gldate[4] = nldate[4];
				return true;
			}
			jd += 1.0;
		}
		// No day in the searched range matched. The message says that this date does not exist.
		errmsg.append("不存在这个日期");
		return false;
	}

	/**
	 * Checks that the day does not exceed the month's length, and accepts only years -849 to 2100.
	 * February follows the Gregorian leap rule from 1583 and the Julian every-fourth-year rule
	 * before, so 1900 has 28 days and 1500 has 29. Months 4, 6, 9 and 11 allow 30 days, and every
	 * other month number allows 31.
	 */
	public boolean ChkDate(short[] gldate)
	{
		short monthDays;
		boolean bool;
		bool = false;
		short y1 = gldate[0];
		// Keeps the year within -849 to 2100, inside the years for which LeapM has entries.
		if (y1 < -849 || y1 > 2100)
			return false;
		switch ((gldate[1]))
		{
		case 2:
			if (y1 >= 1583) // Gregorian
			{
				// monthDays is first used as a leap flag (1 or 0) and then reused as the day count.
				if ((y1 % 400) == 0 || ((y1 % 4) == 0 && (y1 % 100) != 0))
					monthDays = 1;
				else
					monthDays = 0;
				if (monthDays == 1)
					monthDays = 29;
				else
					monthDays = 28;
			} else
				/* Julian */
			{
				if ((y1 % 4) == 0)
					monthDays = 29;
				else
					monthDays = 28;
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			monthDays = 30;
			break;
		default:
			monthDays = 31;
			break;
		}
		if (gldate[2] <= monthDays)
			bool = true;
		return bool;
	}

	public void IncDay(short date[])
	{
		// Moves date forward one day in place by going through the day number, so month ends, leap
		// days and the October 1582 gap are all handled by the two converters; 1582-10-04 becomes
		// 1582-10-15. The time of day carries through in the fraction.
		double jd = Cal2Julian(date) + 1.0;
		Julian2Cal(jd, date);
	}

	/**
	 * Shifts the clock time in gldate by the longitude term for jingdu. Kind 1 also adds the
	 * Shicha correction for the day of the year, while every other kind applies only the longitude
	 * term. The result overwrites all of gldate.
	 */
	public void DateConvert(float jingdu, short[] gldate, int iKind)
	{
		int t1 = 0;
		int t2;
		double staDa, endDa;
		// The day number is taken before the month and day are overwritten below, so from then on
		// the original date survives only in endDa.
		endDa = Cal2Julian(gldate);
		switch (iKind)
		{
		case 1:
			// equation of time in minutes, looked up by day of the year
			gldate[2] = 1;
			gldate[1] = 1;
			staDa = Cal2Julian(gldate);
			// Zero-based day of the year. Both day numbers share the same hour and minute, so
			// their difference is whole, and the + 0.2 keeps a value like 30.9999 from flooring to
			// 30. 1 February gives 31.
			t1 = (int) Math.floor(endDa - staDa + 0.2);
			// The cast truncates the minutes toward zero, so -14.3 becomes -14 and 3.7 becomes 3.
			t1 = (int) Shicha[t1 % 366];
			break;
		case 2:
			t1 = 0;
			break;
		default:
			break;
		}
		// longitude correction: 4 minutes per degree from 120 degrees east
		t2 = -(int) Math.floor((120.0 - jingdu) * 4.0);
		// Both corrections are in minutes, so they become a fraction of a day before the day
		// number is converted back.
		endDa += (t1 + t2) / 1440.0;
		Julian2Cal(endDa, gldate);
	}

	/**
	 * Day of the week with 0 for Sunday: the day number is counted from 1410960.5 and reduced mod
	 * 7. For 2000-01-01, 2451544.5 − 1410960.5 = 1040584, and 1040584 mod 7 = 6, a Saturday. Day
	 * numbers from the epoch on give 0 to 6.
	 */
	public int GetWeek(short[] date)
	{
		int i = (int) Math.floor(Cal2Julian(date) - 1410960.5);
		return i % 7;
	}

	// equation of time in minutes
	private static double[] Shicha =
	{ -3.4, -3.83, -4.34, -4.8, -5.25, -5.7, -6.14, -6.57, -7.0, -7.4, -7.82, -8.2, -8.66, -9.0,
			-9.32, -9.67, -10.0, -10.35, -10.67, -10.95, -11.25, -11.52, -11.8, -12.05, -12.28, -12.52, -12.72,
			-12.92, -13.12, -13.28, -13.47, -13.6, -13.74, -13.85, -13.95, -14.05, -14.14, -14.2, -14.25, -14.28,
			-14.3, -14.32, -14.32, -14.3, -14.3, -14.26, -14.19, -14.12, -14.05, -13.97, -13.85, -13.75, -13.64,
			-13.5, -13.36, -13.22, -13.05, -12.9, -12.7, -12.6, -12.52, -12.32, -12.02, -11.92, -11.7, -11.48,
			-11.25, -11.0, -10.75, -10.5, -10.24, -9.96, -9.7, -9.38, -9.15, -8.86, -8.58, -8.3, -8.0, -7.7, -7.4,
			-7.01, -6.8, -6.5, -6.2, -5.9, -5.6, -5.28, -5.0, -4.67, -4.35, -4.07, -3.78, -3.48, -3.2, -2.9, -2.62,
			-2.35, -2.05, -1.75, -1.5, -1.22, -0.95, -0.7, -0.48, -0.19, 0.05, 0.3, 0.5, 0.75, 0.99, 1.18, 1.38,
			1.6, 1.75, 1.95, 2.14, 2.3, 2.45, 2.6, 2.74, 2.86, 3.0, 3.1, 3.2, 3.26, 3.36, 3.45, 3.52, 3.57, 3.62,
			3.64, 3.68, 3.7, 3.72, 3.72, 3.7, 3.7, 3.65, 3.62, 3.57, 3.52, 3.45, 3.43, 3.3, 3.24, 3.12, 3.0, 2.9,
			2.76, 2.64, 2.48, 2.35, 2.2, 2.04, 1.86, 1.7, 1.52, 1.35, 1.15, 0.95, 0.76, 0.56, 0.34, 0.15, 0.05,
			0.26, 0.46, 0.7, -0.95, -1.12, -1.35, -1.55, -1.76, -2.0, -2.2, -2.6, -2.62, -2.86, -3.04, -3.25, -3.45,
			-3.66, -3.85, -4.04, -4.23, -4.4, -4.55, -4.75, -5.9, -5.05, -5.2, -5.35, -5.47, -5.6, -5.72, -5.82,
			-5.92, -6.0, -6.1, -6.17, -6.3, -6.3, -6.35, -6.38, -6.42, -6.44, -6.44, -6.45, -6.44, -6.42, -6.39,
			-6.35, -6.3, -6.26, -6.17, -6.08, -6.0, -5.9, -5.8, -5.66, -5.52, -5.4, -5.25, -5.07, -4.9, -4.72,
			-4.52, -4.32, -4.07, -3.9, -3.68, -3.46, -3.22, -3.0, -2.72, -2.46, -2.2, -1.6, -1.67, -1.35, -1.07,
			-0.76, -0.45, -0.15, 0.17, 0.48, 0.82, 1.15, 1.48, 1.82, 2.15, 3.5, 2.85, 3.2, 3.55, 3.9, 4.26, 4.62,
			4.96, 5.35, 5.7, 6.04, 6.4, 6.75, 7.12, 7.45, 7.8, 8.15, 8.5, 8.85, 9.17, 9.5, 9.85, 10.15, 10.46, 10.8,
			11.1, 11.4, 11.7, 12.0, 12.29, 12.57, 12.85, 13.1, 13.35, 13.62, 13.85, 14.1, 14.32, 14.52, 14.74,
			14.92, 15.1, 15.26, 15.26, 15.6, 15.72, 15.85, 15.95, 16.05, 16.14, 16.22, 16.28, 16.35, 16.36, 16.36,
			16.4, 16.26, 16.4, 16.35, 16.32, 16.27, 16.2, 16.1, 16.02, 15.9, 15.75, 15.64, 15.5, 15.3, 15.12, 14.94,
			14.72, 14.5, 14.25, 14.0, 13.75, 13.45, 13.15, 12.85, 12.52, 12.52, 11.85, 11.5, 11.14, 10.75, 10.4,
			10.0, 9.6, 9.17, 8.75, 8.32, 7.85, 7.44, 6.96, 6.52, 6.05, 5.6, 5.1, 4.62, 4.14, 3.67, 3.15, 2.67, 2.15,
			1.66, 1.15, 0.0, -0.17, -0.34, -0.84, -1.35, -1.82, -2.3, -2.8 };
	private static final short GN_num[][] =
	{ { 8222, 8479, 8222, 8476, 8731, 9242, 9241, 9752, 10167, -14538, 18741, 18741 },
			{ 18995, 19506, 18995, 19506, 19505, 20015, 20271, 20525, 21036, 21035, 21546, 21546 },
			{ 21801, 22055, 21801, 22055, 22311, 22565, 22820, 23331, 23585, 23841, 8477, 8477 },
			{ 8732, 8986, 8732, 8986, 9242, 9656, -14793, 18486, 18740, 18995, 19506, 19506 },
			{ 19760, 20271, 20016, 20271, 20270, 20781, 20780, 21290, 21801, 21800, 22310, 22566 },
			{ 22821, 23075, 22821, 23076, 23075, 23586, 23586, 8221, 8732, 8731, 9242, 9241 },
			{ 9752, 10006, 9752, 10007, 10166, -14027, 18740, 19251, 19505, 19761, 20015, 20271 },
			{ 20525, 21036, 20525, 21036, 21035, 21546, 21545, 22056, 22311, 22310, 22821, 22820 },
			{ 23331, 23585, 23586, 8221, 8477, 8732, 8731, 9242, 9496, 9752, 10007, 10006 },
			{ 10517, 10771, 10677, -13773, 19250, 19761, 19760, 20271, 20525, 20781, 21036, 21036 },
			{ 21290, 21801, 21290, 21801, 21800, 22310, 22566, 22820, 23331, 23330, 23841, 23841 },
			{ 8221, 8732, 8221, 8732, 8731, 9241, 9657, -14793, 18485, 18741, 18996, 18995 },
			{ 19506, 19761, 19506, 19760, 20016, 20270, 20525, 21036, 21290, 21545, 22056, 22056 },
			{ 22310, 22821, 22311, 22566, 22565, 23076, 23075, 23585, 8221, 8476, 8987, 8986 },
			{ 9497, 9752, 9242, 9496, 9752, 10166, -14282, 18740, 19251, 19250, 19760, 20016 },
			{ 20270, 20781, 20271, 20525, 20781, 21036, 21035, 21546, 21800, 22056, 22310, 22566 },
			{ 22820, 23330, 23331, 23586, 23585, 8221, 8477, 8732, 8986, 9242, 9496, 9752 },
			{ 10006, 10517, 10166, -14028, 18996, 19250, 19506, 19761, 20015, 20271, 20526, 20525 },
			{ 21036, 21290, 21036, 21290, 21545, 22056, 22055, 22566, 22820, 23076, 23331, 23330 },
			{ 23841, 8223, 23585, 8221, 8476, 8987, 8986, 9656, -14537, 18231, 18485, 18741 },
			{ 18996, 19251, 18995, 19506, 19505, 20015, 20271, 20525, 21035, 21291, 21545, 21801 },
			{ 22056, 22311, 21801, 22055, 22311, 22565, 22820, 23331, 23585, 8222, 8476, 8732 },
			{ 8987, 9242, 8731, 9242, 9242, 9656, -14793, 18486, 18740, 18995, 19506, 19505 },
			{ 20016, 20271, 19760, 20271, 20271, 20525, 20781, 21035, 21546, 21545, 22055, 22311 },
			{ 22565, 23076, 22820, 23331, 23331, 23585, 23841, 8221, 8732, 8731, 9242, 9241 },
			{ 9751, 10262, 9751, 10262, 10421, -13772, 18996, 19250, 19761, 19761, 20015, 20271 },
			{ 20525, 21036, 20525, 21035, 21291, 21545, 21801, 22055, 22566, 22566, 22820, 23076 },
			{ 23331, 23585, 23331, 23585, 8222, 8476, 8732, 8986, 9497, 9496, 10007, 10007 },
			{ 10262, 10516, 10677, -13773, 19250, 19761, 19760, 20270, 20781, 20780, 21291, 21291 },
			{ 21546, 21801, 21290, 21801, 21800, 22310, 22566, 22820, 23330, 23586, 8223, 8222 },
			{ 8477, 8731, 8477, 8732, 8731, 9241, 9657, -14793, 18485, 18741, 18995, 19251 },
			{ 19506, 19760, 19506, 19761, 19760, 20271, 20270, 20781, 21035, 21290, 21801, 21800 },
			{ 22311, 22565, 22566, 22821, 22821, 23075, 23331, 23585, 8221, 8476, 8987, 8986 },
			{ 9497, 9751, 9497, 9752, 9751, 10422, -14282, 18740, 19251, 19250, 19761, 19760 },
			{ 20270, 20781, 20270, 20781, 20780, 21291, 21291, 21545, 22056, 22055, 22566, 22566 },
			{ 22820, 23331, 22820, 23330, 23586, 8223, 8221, 8732, 8987, 8986, 9497, 9497 },
			{ 9751, 10262, 10006, 10676, -13772, 19250, 19505, 20016, 20271, 20270, 20781, 20781 },
			{ 21036, 21290, 21036, 21290, 21545, 22056, 22055, 22565, 23076, 23075, 23586, 23586 },
			{ 23841, 8476, 23841, 8221, 8476, 8987, 8986, 9656, -14537, 18230, 18741, 18741 },
			{ 18995, 19506, 18996, 19251, 19250, 19760, 20016, 20270, 20780, 21036, 21290, 21546 },
			{ 21800, 22311, 22056, 22311, 22310, 22821, 22820, 23331, 23585, 8222, 8476, 8732 },
			{ 8986, 9497, 8987, 9241, 9497, 9752, 9911, -14282, 18740, 18995, 19506, 19505 },
			{ 20016, 20270, 20016, 20270, 20526, 20781, 20780, 21291, 21545, 21801, 22055, 22311 },
			{ 22565, 23076, 22565, 23076, 23075, 23586, 23585, 8222, 8476, 8732, 8986, 9242 },
			{ 9496, 10007, 9751, 10262, 10421, -13772, 18995, 19506, 19760, 20016, 20271, 20270 },
			{ 20781, 21036, 20525, 21035, 21291, 21545, 21800, 22311, 22565, 22821, 23076, 23076 },
			{ 23330, 23841, 23331, 23585, 8222, 8476, 8731, 9242, 9496, 9752, 10007, 10006 },
			{ 10517, 10772, 10422, -14028, 18995, 19506, 19505, 20015, 20526, 20525, 21036, 21035 },
			{ 21546, 21801, 21546, 21800, 22056, 22310, 22566, 22820, 23330, 23586, 8223, 8221 },
			{ 8732, 8987, 8476, 8987, 8987, 9241, 9497, 9911, -14283, 18741, 18995, 19251 },
			{ 19505, 20016, 19505, 20016, 20016, 20270, 20526, 20781, 21035, 21290, 21801, 21800 },
			{ 22311, 22565, 22311, 22565, 22821, 23076, 23075, 23586, 8223, 8221, 8732, 8731 },
			{ 9242, 9496, 9497, 9751, 10007, 10421, -14027, 18995, 19506, 19506, 19760, 20016 },
			{ 20270, 20781, 20270, 20781, 20780, 21290, 21546, 21801, 22055, 22311, 22566, 22565 },
			{ 23076, 23330, 23076, 23330, 23586, 8221, 8477, 8731, 9242, 9242, 9496, 9752 },
			{ 10007, 10261, 10007, 10421, -14027, 18995, 19250, 19761, 20015, 20271, 20525, 20781 },
			{ 21036, 21291, 21035, 21546, 21545, 22056, 22055, 22565, 23076, 23075, 23586, 23585 },
			{ 8222, 8479, 23841, 8477, 8476, 8987, 8986, 9496, 10167, -14538, 18741, 18740 },
			{ 19251, 19505, 19251, 19506, 19506, 19760, 20016, 20270, 20780, 21036, 21290, 21546 },
			{ 21800, 22311, 21800, 22311, 22311, 22565, 22821, 23075, 23586, 23585, 8221, 8477 },
			{ 8731, 9242, 8986, 9497, 9496, 10007, 10167, -14283, 18996, 18995, 19506, 19505 },
			{ 20016, 20270, 20016, 20270, 20526, 20780, 21036, 21290, 21801, 21801, 22055, 22311 },
			{ 22565, 23076, 22565, 23076, 23075, 23585, 23841, 8477, 8732, 8731, 9242, 9242 },
			{ 9496, 10007, 9496, 10007, 10166, -14028, 18996, 19250, 19761, 19760, 20271, 20271 },
			{ 20526, 20780, 20781, 21035, 21291, 21545, 21800, 22311, 22565, 22821, 23075, 23331 },
			{ 23586, 23841, 23330, 23841, 8222, 8476, 8731, 9242, 9496, 9751, 10262, 10262 },
			{ 10516, 11027, 10517, 10932, -13773, 19506, 19505, 20015, 20526, 20525, 21035, 21291 },
			{ 21546, 21800, 21546, 21801, 21800, 22311, 22311, 22565, 23075, 23331, 23585, 23841 },
			{ 8477, 8731, 8732, 8986, 9242, 9497, 9496, 10167, -14283, 18741, 18995, 19251 },
			{ 19505, 20016, 19505, 20016, 20015, 20526, 20525, 21036, 21291, 21290, 21801, 21800 },
			{ 22311, 22565, 22311, 22565, 22820, 23331, 23330, 23841, 8221, 8477, 8732, 8731 },
			{ 9242, 9496, 9242, 9496, 9751, 10422, -14283, 18996, 19250, 19506, 19761, 19761 },
			{ 20015, 20526, 20270, 20781, 20780, 21290, 21546, 21800, 22311, 22310, 22821, 22821 },
			{ 23075, 23586, 23076, 23330, 23586, 8221, 8477, 8731, 9241, 9497, 9752, 9751 },
			{ 10262, 10517, 10007, 10261, 10677, -13773, 19250, 19761, 20015, 20270, 20781, 20781 },
			{ 21035, 21546, 21036, 21291, 21290, 21801, 21800, 22310, 22821, 22820, 23330, 23586 },
			{ 8222, 8479, 8222, 8476, 8732, 8986, 9242, 9496, 10167, -14538, 18740, 18996 },
			{ 19250, 19761, 19251, 19505, 19761, 20016, 20015, 20526, 20780, 21036, 21290, 21546 },
			{ 21800, 22310, 22056, 22310, 22566, 22821, 22820, 23331, 23586, 23585, 8221, 8477 },
			{ 8731, 9242, 8731, 9241, 9497, 9751, 10167, -14282, 18740, 18996, 19251, 19250 },
			{ 19761, 20015, 20016, 20270, 20525, 21036, 21035, 21546, 21800, 22056, 22311, 22310 },
			{ 22821, 23076, 22565, 23076, 23075, 23585, 23841, 8476, 8987, 8987, 9241, 9497 },
			{ 9752, 10007, 9496, 10007, 10166, -14028, 18996, 19250, 19760, 20016, 20270, 20526 },
			{ 20781, 21036, 20526, 20780, 21036, 21290, 21545, 22056, 22310, 22565, 23076, 23075 },
			{ 23586, 23841, 23586, 8223, 8222, 8476, 8731, 9242, 9496, 9751, 10422, -14283 },
			{ 18996, 19251, 18740, 19251, 19251, 19505, 19761, 20015, 20526, 20525, 21035, 21291 },
			{ 21545, 22056, 21545, 22056, 22056, 22310, 22566, 22821, 23075, 23331, 23585, 23841 },
			{ 8476, 8987, 8476, 8987, 8986, 9497, 9657, -14793, 18486, 18486, 18740, 18996 },
			{ 19250, 19760, 19761, 20015, 20271, 20525, 20781, 21035, 21546, 21546, 21800, 22056 },
			{ 22311, 22565, 22311, 22565, 22820, 23331, 23330, 23841, 8477, 8476, 8987, 8987 },
			{ 9242, 9496, 9242, 9496, 9751, 10422, -14283, 18995, 19506, 19505, 20016, 20016 },
			{ 20271, 20526, 20015, 20526, 20525, 21035, 21291, 21545, 22055, 22311, 22565, 22821 },
			{ 23076, 23331, 23075, 23586, 23586, 8221, 8477, 8731, 9241, 9497, 9751, 10007 },
			{ 10262, 10516, 10262, 10677, -14028, 19251, 19250, 19761, 20015, 20270, 20781, 20780 },
			{ 21291, 21545, 21291, 21546, 21546, 21800, 22056, 22310, 22821, 22820, 23330, 23586 },
			{ 8222, 8479, 8222, 8477, 8476, 8987, 8986, 9497, 9912, -14793, 18485, 18741 },
			{ 18995, 19506, 19250, 19761, 19760, 20271, 20271, 20525, 21036, 21035, 21546, 21546 },
			{ 21800, 22310, 22056, 22310, 22566, 22820, 23076, 23330, 23841, 23841, 8477, 8477 },
			{ 8731, 9242, 8731, 9241, 9497, 9911, -14538, 18741, 18996, 18995, 19506, 19506 },
			{ 19760, 20271, 19761, 20015, 20270, 20781, 20780, 21290, 21801, 21800, 22311, 22311 },
			{ 22566, 22820, 22821, 23076, 23075, 23585, 23841, 8476, 8987, 8986, 9497, 9497 },
			{ 9751, 10262, 9752, 10006, 10422, -14028, 18996, 19250, 19760, 20016, 20270, 20526 },
			{ 20780, 21291, 20781, 21036, 21035, 21546, 21545, 22056, 22310, 22565, 23076, 23075 },
			{ 23586, 8223, 23586, 23841, 8222, 8477, 8476, 8987, 9241, 9496, 10007, 10006 },
			{ 10517, 10771, 10932, -13518, 19506, 19761, 19760, 20271, 20525, 20781, 21035, 21291 },
			{ 21545, 22056, 21545, 22056, 22055, 22566, 22565, 23076, 23331, 23330, 23841, 8222 },
			{ 8476, 8987, 8476, 8987, 8986, 9497, 9496, 10167, -14283, 18741, 18996, 18995 },
			{ 19506, 19761, 19250, 19760, 20016, 20270, 20525, 21036, 21290, 21546, 21801, 21801 },
			{ 22055, 22566, 22311, 22565, 22820, 23331, 23330, 8222, 8476, 8732, 8987, 8986 },
			{ 9497, 9752, 9242, 9496, 9751, 10422, -14283, 18995, 19506, 19505, 20016, 20015 },
			{ 20526, 20781, 20271, 20525, 20781, 21035, 21291, 21545, 22055, 22311, 22565, 22821 },
			{ 23075, 23586, 23076, 23330, 23586, 23841, 8222, 8476, 8986, 9242, 9496, 9752 },
			{ 10006, 10517, 10261, 10772, 10932, -13518, 19506, 19760, 20271, 20270, 20781, 20780 },
			{ 21291, 21545, 21291, 21545, 21801, 22055, 22311, 22566, 22820, 23076, 23330, 23586 },
			{ 8222, 8479, 8222, 8476, 8732, 8986, 9242, 9496, 10007, 10167, -14283, 18741 },
			{ 18995, 19506, 18995, 19506, 19505, 20015, 20271, 20525, 21036, 21036, 21291, 21290 },
			{ 21801, 22055, 22056, 22310, 22566, 22820, 23075, 23586, 8223, 8222, 8476, 8732 },
			{ 8987, 9241, 8987, 9241, 9497, 9751, 10166, -14027, 18995, 19251, 19505, 19761 },
			{ 20016, 20271, 19760, 20271, 20270, 20781, 20780, 21290, 21801, 21800, 22311, 22310 },
			{ 22821, 23076, 22566, 22820, 23076, 23330, 23586, 8221, 8732, 8731, 9241, 9497 },
			{ 9752, 10006, 10007, 10262, 10422, -14028, 18996, 19250, 19760, 20016, 20270, 20526 },
			{ 20780, 21291, 20780, 21291, 21291, 21545, 21801, 22055, 22566, 22565, 23076, 23075 },
			{ 23586, 8223, 23586, 8223, 8221, 8732, 8732, 8986, 9497, 9496, 10007, 10006 },
			{ 10517, 10771, 10677, -13773, 19250, 19761, 19761, 20015, 20526, 20526, 20780, 21036 },
			{ 21290, 21801, 21545, 22056, 22055, 22565, 22821, 23075, 23586, 23586, 8223, 8222 },
			{ 8476, 8987, 8476, 8987, 8986, 9496, 9912, -14538, 18741, 18740, 19251, 19251 },
			{ 19506, 19760, 19506, 19760, 20016, 20270, 20525, 21036, 21290, 21545, 22056, 22056 },
			{ 22311, 22565, 22311, 22566, 22565, 23076, 23075, 23585, 8221, 8476, 8987, 8987 },
			{ 9241, 9752, 9497, 9752, 9751, 10422, -14283, 18995, 19506, 19505, 20015, 20271 },
			{ 20526, 20780, 20526, 20781, 20780, 21291, 21290, 21801, 22055, 22311, 22565, 22820 },
			{ 23331, 23586, 23075, 23586, 23585, 8223, 8221, 8732, 8986, 9242, 9496, 9752 },
			{ 10006, 10516, 10262, 10677, -14028, 19251, 19250, 19761, 20016, 20015, 20526, 20525 },
			{ 21036, 21290, 21291, 21545, 21800, 22311, 22310, 22821, 23076, 23075, 23586, 23586 },
			{ 8222, 8479, 8222, 8476, 8731, 9242, 9241, 9752, 10006, 10262, 10517, 10677 },
			{ -13773, 19506, 18995, 19506, 19505, 20015, 20271, 20525, 21036, 21035, 21546, 21546 },
			{ 21800, 22311, 21801, 22055, 22311, 22565, 22820, 23331, 23585, 8222, 8477, 8476 },
			{ 8987, 9242, 8987, 9241, 9497, 9751, 10166, -14027, 18995, 19250, 19761, 19760 },
			{ 20271, 20526, 20016, 20271, 20270, 20781, 20780, 21290, 21801, 21800, 22310, 22566 },
			{ 22820, 23331, 22821, 23076, 23075, 23586, 23585, 8221, 8732, 8731, 9241, 9497 },
			{ 9751, 10262, 9752, 10006, 10262, 10677, -14028, 19251, 19505, 19761, 20015, 20271 },
			{ 20525, 21035, 21036, 21290, 21546, 21801, 21800, 22311, 22565, 22821, 23076, 23075 },
			{ 23586, 8223, 23585, 8221, 8477, 8731, 8987, 9242, 9496, 9752, 10007, 10006 },
			{ 10517, 10771, 10677, -13773, 19250, 19761, 19760, 20271, 20525, 20781, 21036, 21035 },
			{ 21546, 21801, 21290, 21801, 21800, 22310, 22566, 22820, 23330, 23586, 23841, 8222 },
			{ 8477, 8732, 8476, 8987, 8986, 9496, 9752, 10166, -14028, 18996, 19250, 19506 },
			{ 19761, 20016, 19506, 19760, 20016, 20270, 20525, 21036, 21290, 21545, 22056, 22055 },
			{ 22566, 22821, 22311, 22565, 22821, 23075, 23331, 23585, 8221, 8476, 8987, 8986 },
			{ 9497, 9752, 9241, 9752, 9752, 10166, -14282, 18740, 19251, 19250, 19760, 20016 },
			{ 20270, 20781, 20525, 21036, 21036, 21290, 21546, 21801, 22055, 22311, 22565, 22820 },
			{ 23331, 23585, 23331, 23585, 23841, 8477, 8477, 8731, 9242, 9242, 9496, 9752 },
			{ 10006, 10516, 10262, 10676, -13772, 19250, 19506, 19760, 20271, 20271, 20525, 20781 } };
	private static final int NG_num[][] =
	{ { 8478, 160, 8478, 8732, 9371, 9242, 9881, -952686696, 18870, 18869, 18997, 19635 },
			{ 18994, 19635, 19506, 20017, 20399, 20527, 21165, 21036, 21675, 21674, 21930, 22057 },
			{ 21927, 22057, 22439, 22567, 22821, 23460, 23587, 23969, 33, 8606, 8605, 8861 },
			{ 8988, 8858, 8988, 9370, -969399014, 18615, 18742, 18996, 19635, 19634, 19762, 20400 },
			{ 20143, 20400, 20271, 20910, 20781, 21292, 21930, 21801, 22312, 22694, 22950, 23077 },
			{ 22947, 23205, 23076, 23715, 23714, 34, 32, 8861, 8732, 9371, 9370, 9881 },
			{ 10008, 9878, 10136, -910809321, 18741, 19380, 19507, 19889, 20017, 20399, 20527, 21165 },
			{ 20524, 21165, 21036, 21675, 21546, 22185, 22440, 22311, 22438, 22821, 23460, 23587 },
			{ 23713, 34, 32, 8605, 8861, 8732, 9371, 9498, 9880, 10136, 10135, 10646 },
			{ 10773, -902485613, 19251, 19890, 19761, 20400, 20527, 20909, 21165, 21164, 21292, 21930 },
			{ 21289, 21930, 21801, 22312, 22694, 22822, 23460, 23331, 23970, 23969, 161, 32 },
			{ 8861, 32, 8861, 8732, 9243, -969333351, 18487, 18869, 19125, 18996, 19635, 19890 },
			{ 19633, 19762, 20144, 20272, 20526, 21165, 21292, 21546, 22185, 22184, 22312, 22950 },
			{ 22437, 22695, 22566, 23205, 23076, 23587, 161, 32, 8477, 9116, 8987, 9626 },
			{ 9881, 9368, 9498, 9880, -927586536, 18742, 19380, 19251, 19762, 20144, 20272, 20910 },
			{ 20397, 20527, 20909, 21165, 21036, 21675, 21802, 22184, 22312, 22694, 22822, 23332 },
			{ 23458, 23715, 23586, 161, 32, 8605, 8861, 8988, 9370, 9498, 9880, 10008 },
			{ 10646, -919197931, 19124, 19252, 19634, 19890, 20017, 20399, 20655, 20526, 21165, 21292 },
			{ 21162, 21292, 21546, 22185, 22056, 22695, 22822, 23204, 23460, 23331, 23970, 161 },
			{ 23584, 161, 32, 8477, 9116, 8987, -944233190, 18359, 18487, 18869, 19125, 19380 },
			{ 18995, 19635, 19506, 20017, 20399, 20527, 21037, 21419, 21675, 21929, 22185, 22440 },
			{ 21927, 22057, 22439, 22567, 22821, 23460, 23587, 33, 160, 8478, 8860, 9116 },
			{ 9371, 8730, 9371, 9370, -969399014, 18615, 18742, 18996, 19635, 19506, 20145, 20400 },
			{ 19759, 20400, 20399, 20527, 20909, 21037, 21675, 21546, 22057, 22439, 22567, 23205 },
			{ 22820, 23460, 23459, 23587, 23969, 161, 32, 8861, 8732, 9371, 9242, 9753 },
			{ 10391, 9750, 10391, -894097386, 19124, 19252, 19890, 19889, 20017, 20399, 20527, 21165 },
			{ 20524, 21037, 21419, 21547, 21929, 22057, 22695, 22694, 22822, 23204, 23460, 23587 },
			{ 23457, 23587, 33, 160, 8478, 8860, 8988, 9626, 9497, 10136, 10135, 10391 },
			{ 10518, -902485612, 19251, 19890, 19761, 20272, 20910, 20781, 21420, 21419, 21675, 21674 },
			{ 21289, 21930, 21801, 22312, 22694, 22822, 23332, 23714, 34, 160, 160, 8606 },
			{ 8733, 8603, 8861, 8732, 9243, -969333351, 18487, 18869, 18997, 19379, 19635, 19762 },
			{ 19632, 19890, 19761, 20400, 20271, 20910, 21037, 21291, 21930, 21801, 22440, 22567 },
			{ 22693, 22950, 22949, 23077, 23459, 23587, 161, 32, 8477, 9116, 8987, 9626 },
			{ 9753, 9623, 9881, 9752, -927586153, 18742, 19380, 19251, 19890, 19761, 20272, 20910 },
			{ 20269, 20910, 20781, 21420, 21419, 21547, 22185, 22056, 22695, 22694, 22822, 23460 },
			{ 22819, 23332, 23714, 34, 160, 32, 8861, 9116, 8987, 9626, 9625, 9753 },
			{ 10391, 10006, -894162666, 19252, 19506, 20145, 20400, 20271, 20910, 20909, 21165, 21292 },
			{ 21162, 21292, 21546, 22185, 22056, 22567, 23205, 23076, 23715, 23714, 23970, 33 },
			{ 8576, 161, 32, 8477, 9116, 8987, -944233190, 18231, 18870, 18869, 18997, 19635 },
			{ 19122, 19380, 19251, 19762, 20144, 20272, 20782, 21164, 21292, 21674, 21802, 22440 },
			{ 22183, 22440, 22311, 22950, 22821, 23460, 23587, 33, 160, 8478, 8860, 8988 },
			{ 9626, 9113, 9243, 9625, 9881, -927521256, 18742, 18996, 19635, 19506, 20145, 20272 },
			{ 20142, 20272, 20654, 20910, 20781, 21420, 21547, 21929, 22057, 22439, 22567, 23205 },
			{ 22564, 23205, 23076, 23715, 23586, 161, 160, 8478, 8860, 8988, 9370, 9498 },
			{ 10136, 9751, 10391, -894097386, 18996, 19635, 19762, 20144, 20400, 20271, 20910, 21165 },
			{ 20524, 21037, 21419, 21547, 21801, 22440, 22567, 22949, 23205, 23204, 23332, 23970 },
			{ 23457, 23587, 33, 160, 8478, 8732, 9371, 9498, 9880, 10136, 10007, 10646 },
			{ 10901, -919197548, 18996, 19635, 19506, 20017, 20655, 20526, 21165, 21036, 21675, 21930 },
			{ 21673, 21802, 22184, 22312, 22694, 22822, 23332, 23714, 34, 160, 32, 8861 },
			{ 9116, 8475, 9116, 9115, 9243, 9625, -935909863, 18869, 18997, 19379, 19507, 20145 },
			{ 19504, 20145, 20144, 20272, 20654, 20910, 21037, 21291, 21930, 21801, 22440, 22567 },
			{ 22437, 22567, 22949, 23205, 23076, 23715, 34, 160, 32, 8861, 8732, 9371 },
			{ 9498, 9624, 9753, 10135, -910874601, 18997, 19635, 19634, 19762, 20144, 20272, 20910 },
			{ 20269, 20910, 20781, 21292, 21674, 21930, 22057, 22439, 22695, 22566, 23205, 23332 },
			{ 23202, 23332, 23714, 34, 32, 8605, 8733, 9371, 9370, 9498, 9880, 10136 },
			{ 10263, 10133, -910874601, 18997, 19251, 19890, 20017, 20399, 20527, 20909, 21165, 21420 },
			{ 21035, 21675, 21546, 22185, 22056, 22567, 23205, 23076, 23715, 23074, 161, 160 },
			{ 8606, 33, 8576, 8477, 9116, 8987, 9498, -952686696, 18870, 18741, 19380, 19507 },
			{ 19377, 19635, 19634, 19762, 20144, 20272, 20782, 21164, 21292, 21674, 21802, 22440 },
			{ 21799, 22440, 22439, 22567, 22949, 23077, 23715, 23586, 161, 32, 8605, 8733 },
			{ 9371, 8986, 9626, 9497, 10136, -935909481, 19125, 18996, 19635, 19506, 20145, 20272 },
			{ 20142, 20272, 20654, 20782, 21164, 21292, 21930, 21929, 22057, 22439, 22567, 23205 },
			{ 22564, 23205, 23076, 23587, 23969, 33, 8576, 8861, 8732, 9371, 9370, 9498 },
			{ 10136, 9495, 10136, -919197929, 19124, 19252, 19890, 19761, 20400, 20399, 20655, 20782 },
			{ 20908, 21037, 21419, 21547, 21801, 22440, 22567, 22949, 23077, 23459, 23715, 23970 },
			{ 23329, 23970, 33, 160, 8478, 8732, 9371, 9498, 9752, 10391, 10390, 10518 },
			{ 11156, 10643, -902550891, 19635, 19506, 20017, 20655, 20526, 21037, 21419, 21675, 21802 },
			{ 21672, 21930, 21801, 22440, 22439, 22567, 23077, 23459, 23587, 23969, 33, 8576 },
			{ 8733, 8859, 8988, 9370, 9626, 9497, -935909480, 18869, 18997, 19379, 19507, 20145 },
			{ 19504, 20145, 20016, 20655, 20526, 21165, 21420, 21291, 21930, 21801, 22440, 22567 },
			{ 22437, 22567, 22821, 23460, 23331, 23970, 161, 32, 8605, 8861, 8732, 9371 },
			{ 9498, 9368, 9498, 9752, -935974761, 19125, 19252, 19634, 19890, 19889, 20017, 20655 },
			{ 20270, 20910, 20781, 21292, 21674, 21802, 22440, 22311, 22950, 22949, 23077, 23715 },
			{ 23202, 23332, 23714, 34, 32, 8605, 8733, 9243, 9625, 9881, 9752, 10391 },
			{ 10646, 10133, 10263, -902485611, 19251, 19890, 20017, 20271, 20910, 20909, 21037, 21675 },
			{ 21162, 21420, 21291, 21930, 21801, 22312, 22950, 22821, 23332, 23714, 34, 160 },
			{ 8606, 160, 8478, 8860, 8988, 9370, 9498, -952686696, 18742, 19124, 19252, 19890 },
			{ 19377, 19507, 19889, 20145, 20016, 20655, 20782, 21164, 21292, 21674, 21802, 22312 },
			{ 22182, 22312, 22694, 22950, 22821, 23460, 23715, 23586, 161, 32, 8605, 8733 },
			{ 9371, 8730, 9243, 9625, 9753, -927520873, 18742, 19124, 19380, 19251, 19890, 20017 },
			{ 20143, 20272, 20526, 21165, 21036, 21675, 21802, 22184, 22440, 22311, 22950, 23205 },
			{ 22564, 23205, 23076, 23587, 23969, 33, 8448, 9116, 9115, 9243, 9625, 9881 },
			{ 10136, 9495, 10136, -919197929, 19124, 19252, 19762, 20144, 20272, 20654, 20910, 21165 },
			{ 20652, 20782, 21164, 21292, 21546, 22185, 22312, 22566, 23205, 23076, 23715, 23970 },
			{ 23713, 34, 160, 160, 8448, 8732, 9371, 9498, 9752, -935974761, 19125, 19380 },
			{ 18739, 19380, 19379, 19507, 19889, 20017, 20655, 20526, 21037, 21419, 21547, 22185 },
			{ 21544, 22185, 22184, 22312, 22694, 22950, 23077, 23459, 23587, 23969, 33, 8448 },
			{ 9116, 8475, 9116, 8987, 9626, -969333351, 18615, 18614, 18742, 19124, 19252, 19762 },
			{ 19888, 20017, 20399, 20527, 20909, 21037, 21675, 21674, 21802, 22184, 22440, 22567 },
			{ 22437, 22567, 22821, 23460, 23331, 23970, 33, 8576, 8477, 9116, 9115, 9371 },
			{ 9498, 9368, 9498, 9752, -935974761, 18997, 19635, 19506, 20145, 20144, 20400, 20655 },
			{ 20014, 20655, 20526, 21037, 21419, 21547, 22057, 22439, 22567, 22949, 23205, 23460 },
			{ 23075, 23715, 23714, 23842, 32, 8605, 8733, 9243, 9625, 9753, 10135, 10391 },
			{ 10518, 10388, -919262826, 19380, 19251, 19890, 20017, 20271, 20910, 20781, 21420, 21547 },
			{ 21417, 21675, 21674, 21802, 22184, 22312, 22950, 22821, 23332, 23714, 34, 160 },
			{ 8478, 160, 8606, 8477, 9116, 8987, 9626, -969398631, 18487, 18869, 18997, 19635 },
			{ 19250, 19890, 19761, 20400, 20399, 20527, 21165, 21036, 21675, 21674, 21802, 22312 },
			{ 22182, 22312, 22694, 22822, 23204, 23332, 23970, 23969, 33, 8576, 8605, 8733 },
			{ 9371, 8730, 9243, 9625, -952687079, 18870, 19125, 18996, 19635, 19634, 19762, 20400 },
			{ 19887, 20017, 20271, 20910, 20781, 21292, 21930, 21801, 22440, 22439, 22695, 22822 },
			{ 22948, 23205, 23076, 23587, 23969, 33, 8448, 9116, 8987, 9626, 9625, 9753 },
			{ 10391, 9878, 10008, -919197546, 19124, 19252, 19762, 20144, 20272, 20654, 20782, 21420 },
			{ 20907, 21165, 21036, 21675, 21546, 22185, 22312, 22566, 23205, 23076, 23715, 34 },
			{ 23712, 23970, 33, 160, 8606, 8477, 9116, 9243, 9497, 10136, 10007, 10646 },
			{ 10773, -885773677, 19634, 19890, 19761, 20400, 20527, 20909, 21037, 21419, 21547, 22185 },
			{ 21544, 22185, 22056, 22695, 22566, 23205, 23460, 23331, 23970, 33, 160, 8478 },
			{ 9116, 8475, 9116, 8987, 9626, 9497, -935909480, 18869, 19125, 18996, 19635, 19890 },
			{ 19249, 19762, 20144, 20272, 20526, 21165, 21292, 21674, 21930, 21929, 22057, 22695 },
			{ 22438, 22567, 22821, 23460, 23331, 34, 160, 8478, 8860, 9116, 8987, 9626 },
			{ 9881, 9368, 9498, 9752, -935974761, 18997, 19635, 19506, 20145, 20016, 20655, 20910 },
			{ 20397, 20527, 20909, 21037, 21419, 21547, 22057, 22439, 22567, 22949, 23077, 23715 },
			{ 23202, 23332, 23714, 23970, 33, 160, 8478, 8988, 9370, 9498, 9880, 10008 },
			{ 10646, 10261, 10901, -885773676, 19634, 19762, 20400, 20271, 20910, 20781, 21420, 21547 },
			{ 21417, 21547, 21929, 22057, 22439, 22695, 22822, 23204, 23332, 23714, 34, 160 },
			{ 8478, 160, 8478, 8860, 8988, 9370, 9498, 10136, -935909481, 18869, 18997, 19635 },
			{ 18994, 19635, 19506, 20017, 20399, 20527, 21165, 21164, 21420, 21291, 21930, 22057 },
			{ 22183, 22312, 22694, 22822, 23076, 23715, 34, 160, 160, 8478, 8860, 9116 },
			{ 9243, 9113, 9243, 9625, 9753, -910809321, 18997, 19379, 19507, 19889, 20145, 20400 },
			{ 19759, 20400, 20271, 20910, 20781, 21292, 21930, 21801, 22440, 22311, 22950, 23205 },
			{ 22692, 22822, 23204, 23332, 23714, 34, 32, 8861, 8732, 9243, 9625, 9881 },
			{ 10008, 10134, 10391, -919197546, 19124, 19252, 19762, 20144, 20272, 20654, 20014, 21420 },
			{ 20779, 21420, 21419, 21547, 21929, 22057, 22695, 22566, 23205, 23076, 23715, 34 },
			{ 23712, 34, 160, 32, 8861, 8860, 8988, 9626, 9497, 10136, 10007, 10646 },
			{ 10773, -902485613, 19251, 19890, 19889, 20017, 20655, 20654, 20782, 21164, 21292, 21930 },
			{ 21545, 22185, 22056, 22567, 22949, 23077, 23715, 23714, 34, 160, 160, 8478 },
			{ 9116, 8475, 9116, 8987, 9498, -952621416, 18870, 18741, 19380, 19379, 19635, 19762 },
			{ 19632, 19762, 20144, 20272, 20526, 21165, 21292, 21546, 22185, 22184, 22440, 22567 },
			{ 22437, 22695, 22566, 23205, 23076, 23587, 161, 32, 8477, 9116, 9115, 9243 },
			{ 9881, 9624, 9881, 9752, -935974761, 18997, 19635, 19506, 20017, 20399, 20655, 20782 },
			{ 20652, 20910, 20781, 21420, 21291, 21930, 22057, 22439, 22567, 22821, 23460, 23715 },
			{ 23074, 23715, 23586, 161, 160, 32, 8861, 8988, 9370, 9498, 9880, 10008 },
			{ 10518, 10388, -919262826, 19380, 19251, 19890, 20145, 20016, 20655, 20526, 21165, 21292 },
			{ 21418, 21547, 21801, 22440, 22311, 22950, 23205, 23076, 23715, 23714, 34, 160 },
			{ 8478, 160, 8478, 8732, 9371, 9242, 9881, 10008, 10390, 10646, -902485611, 19635 },
			{ 18994, 19635, 19506, 20017, 20399, 20527, 21165, 21036, 21675, 21674, 21802, 22440 },
			{ 21927, 22057, 22439, 22567, 22821, 23460, 23587, 33, 160, 8606, 8477, 9116 },
			{ 9371, 9114, 9243, 9625, 9753, -910809321, 18997, 19251, 19890, 19761, 20400, 20655 },
			{ 20142, 20400, 20271, 20910, 20781, 21292, 21930, 21801, 22312, 22694, 22822, 23460 },
			{ 22947, 23205, 23076, 23715, 23586, 161, 32, 8861, 8732, 9243, 9625, 9753 },
			{ 10391, 9878, 10008, 10390, -919262826, 19380, 19507, 19889, 20017, 20399, 20527, 21037 },
			{ 21163, 21292, 21674, 21930, 21801, 22440, 22567, 22949, 23205, 23076, 23715, 34 },
			{ 23584, 161, 32, 8605, 8733, 9115, 9371, 9498, 9880, 10136, 10007, 10646 },
			{ 10773, -902485613, 19251, 19890, 19761, 20400, 20527, 20909, 21165, 21036, 21675, 21930 },
			{ 21289, 21930, 21801, 22312, 22694, 22822, 23332, 23714, 23970, 33, 160, 8606 },
			{ 8861, 8476, 9116, 8987, 9498, 9880, -919197928, 19124, 19252, 19634, 19890, 20145 },
			{ 19632, 19762, 20144, 20272, 20526, 21165, 21292, 21546, 22185, 22056, 22695, 22950 },
			{ 22437, 22567, 22949, 23077, 23459, 23587, 161, 32, 8477, 9116, 8987, 9626 },
			{ 9881, 9240, 9881, 9880, -927586536, 18742, 19380, 19251, 19762, 20144, 20272, 20142 },
			{ 20525, 21165, 21164, 21292, 21674, 21930, 22057, 22439, 22567, 22821, 23460, 23587 },
			{ 23457, 23587, 23969, 33, 8576, 8605, 8733, 9371, 9370, 9498, 9880, 10008 },
			{ 10518, 10388, -894162666, 19252, 19634, 19762, 20400, 20399, 20527, 20909, 21165, 21292 } };

	// solar term dates, one row per year, one packed value per month
	private static final int JieNum[][] =
	{ { -1716237691, 546512132, -1200252858, -2047597307, 1576348742, -1158294330, -1386784217,
			1983316072, 2044158120, 519525000, 110542535, -518646297 },
			{ -2039214010, 89379236, -1657448186, 1857344933, 1186323686, -1598644858, -1843975449, 1391971592,
					1385645416, -594004919, -1070096248, -1445535097 },
			{ 1144378598, -1242324380, 1643457990, 947238501, 343330214, 1903597126, 1658265768, 548977096,
					609757736, -1185407735, -1527280312, -1768500152 },
			{ 821416358, -1565288411, 1186275974, 288725030, -652829082, 1043746823, 681097544, -715629944,
					-587678008, -1843874391, -1850258936, -1873304312 },
			{ 968208998, -1535869723, 1014426663, -304781082, -1244239833, 385227975, -315058680, -1441251255,
					-1313298295, 1591257705, 846674632, 1427606984 },
			{ -363490265, 1697931685, -317337370, -1433121371, 1989496038, -862583418, -906526009, -1831390968,
					-1569220280, 1285066793, 1077351560, 970352263 },
			{ -803902234, 1442005604, -371869274, -1336590747, 2086025638, -782837210, -1162391416, 1956177320,
					2016958984, 559436009, 351783208, 311831624 },
			{ -1395312218, 1051922469, -694840730, -1659560922, 1695950438, -1441347866, -2072494776, 962122344,
					1022902984, -570933847, -644366872, -734583544 },
			{ 2106928742, -397087547, -2074711001, 1171643590, 232183815, 1591116967, 1228467688, 303599657,
					632817801, -759689623, -766012760, -789118520 },
			{ 1918174247, -652952187, 1897216230, 781492613, -361390906, 1284918630, 972538535, -424186648,
					-363342552, -1804022775, -1944627096, -1984515481 },
			{ 739620038, -1647081916, 903153062, -399148475, -1271497338, 425081382, 112701544, -1334288984,
					-1273446936, 1563995337, 1356281128, 1383500840 },
			{ -323643002, 1922265093, 244704838, -1191879674, 2029343302, -973675834, -1403497176, 1899554376,
					2094553768, 771052937, 764926408, 808928488 },
			{ -780839354, 1347692741, -600400889, -1850403642, 1303774215, -1900636025, 1964512744, 905491465,
					1234711657, -359121335, -499663224, -724098648 },
			{ 1983193095, -520824475, 1962235078, 980730213, -430588762, 1148612934, 970450567, 179803336, 576133416,
					-933749751, -1023959992, -1248399801 },
			{ 1324673190, -1246515676, 1236608390, 137728549, -938046106, 691419654, 311925832, -1067957880,
					-688345656, -1927761751, -1934145272, -1906924536 },
			{ 817212774, -1703708956, 779477542, -724215067, -1730784730, -573177146, -1137151736, 2031622728,
					-2001172856, 1238928745, 1433939400, 1545049289 },
			{ 24487462, 1546938533, -870923546, 1972709542, 764808934, 1989582951, 1828200904, 1037615848,
					1635271753, 714626601, 976743016, 1087857032 },
			{ -636128538, 1224030566, -1126852442, 1716840773, 441829510, 1683384614, 1438112359, 647466152,
					1043797256, -466083096, -355029976, -311027129 },
			{ -1697371994, 364112388, -1718262426, 1209387525, -285886138, 1024876006, 578276392, -667387544,
					49742280, -1325921111, -1265134360, -1170865145 },
			{ 1687491942, -699148604, 1783977510, 416660165, -1195992570, 30813862, -803700504, -1795677656,
					-1197960600, -2051497655, -1655222872, -1426670424 },
			{ 1431687686, -1072390011, 1276517094, -311069562, -1653187898, -629742521, -1260890712, 1975053000,
					-1856475095, 1450739209, 1779905128, 1823971688 },
			{ 370517702, 1960078661, 14011526, -1640743611, 1513435270, -1607021306, -1919463833, 1517807752,
					1981246696, 876116680, 1121391656, 1165393448 },
			{ -558593914, 1368610308, -847922874, -2030819835, 1190466886, -1862882874, 2119638056, 1010348360,
					1389832616, 217590921, 345487560, 573977319 },
			{ -1066056378, 1112743620, -969569786, 1958079141, 683070950, 1840675462, 1343809736, 351836680,
					681057896, -711448247, -516441720, -422171480 },
			{ -1925890554, 1311877, 1995794118, 427145318, -1185505626, 242629703, 81308040, -778541368, 291039241,
					-833089015, -638081464, -661187224 },
			{ 1978997446, -793458395, 1421161606, -300644059, -1508546458, -334100218, -378045881, -1034472312,
					-302532408, -1273440600, -1095339000, -1252599289 },
			{ 1454692454, -1384933916, 829751622, -824943131, -2032842458, -925441626, -1237883896, -2078858936,
					-1363697272, 2094579817, -1871221560, -1776888121 },
			{ 880139558, -1909219676, 104137222, -1802154331, 1016473062, 2039917158, 1727469768, 953726440,
					1819820616, 1301833001, 1899438472, -1965646712 },
			{ 825603558, -1963754395, -287977818, -2125128602, 492231302, 1515611175, 1085852008, 362316456,
					1094195208, 441991657, 905438760, 1217883464 },
			{ -506101082, 1219773733, -1332373402, 1108663557, -705318842, 404048102, 158840359, -701009816,
					435620040, -621334872, 45533927, 290867719 },
			{ -1433117594, 494085604, -1923776218, 785699269, -1028283130, 81145254, -635993369, -1426643672,
					-761814680, -1531396023, -1068011352, -705239385 },
			{ -2074800858, 36950660, 2048214502, 479566469, -1401523770, -646517178, -1428729688, 1824056776,
					-1806141912, 1836620041, -1927850648, -1565078424 },
			{ 1226170822, -1496079291, 517279398, -1590341562, 1026960006, 1916184583, 1486364008, 762886792,
					1628981992, 1110994377, 1708599848, 2021106984 },
			{ 500546182, 1955887365, -663369658, 1978932485, 502652966, 1593143494, 1230493191, 506954824,
					1104613544, 318188168, 714525383, 959860199 },
			{ -764126138, 1095968196, -1389003514, 1253362085, -426399514, 817251718, 437761735, -690525944,
					110618952, -1063776184, -667439992, -371839321 },
			{ -1808448250, 169022084, 1911909830, 7713381, -1940488794, -1051326906, -1363712888, -2070408760,
					-1271359992, -1856457495, -1325961912, -963189688 },
			{ 1962216902, -759970779, 1253387910, -921343962, 1695953510, -1709791514, -2005395128, 1700316776,
					-1661442360, 1981321641, -1850258936, -1806191352 },
			{ 833994342, -2072741659, -397031386, 2111053029, 567665670, 1523940518, 1228401127, 706194472,
					1773622408, 1322747496, 1719026375, 1830202823 },
			{ 41200678, 1362322852, -1256869658, 1318323621, -428488506, 815159654, 569884327, -289969944, 913768776,
					479734825, 1144512616, 1507225223 },
			{ -334136090, 1374895716, -1378514522, 1012254277, -868839034, 290856486, -426279832, -1200081496,
					3719656, -583529239, 485997864, 982997064 },
			{ -858426970, 716385317, 1989504614, -520775674, 1828084294, -1644768570, -1806152408, -2127031704,
					-925323608, -1174870647, -308825624, 408372488 },
			{ -1315611034, 276045029, 1616207910, -843806523, 1572159494, -1766477690, -1927862809, 1979174920,
					-1181255576, -1565020600, -967414105, -587798105 },
			{ -1974201306, -451687036, 1427451110, -764122747, 1651846342, -2005491386, 1775701671, 1186445512,
					-2041093848, 1886952457, -1676188568, -1246304665 },
			{ 1611991270, -1110194620, 701834662, -1674223035, 607526278, 1094092294, 580373576, -329745016,
					1142431208, 1094212809, 2094477608, -1569276888 },
			{ 1289084294, -1500274683, 244706886, -2131415034, 217504294, 905335494, 341352712, -518500792,
					819520136, 637021577, 1503129032, 1949796584 },
			{ 563454534, 1817468101, -1003117562, 1236588709, -845831451, 246754438, -520646201, -1109963768,
					160948296, -426301880, 576118407, 1022783911 },
			{ -634090490, 1024675204, -1728735034, 443862373, -1571450714, -799664826, -1179159929, -1835591480,
					-902324984, -1336358168, -487158712, 297149031 },
			{ -1225505594, 634589764, -2051709562, 204840485, -1944692378, -1256797722, -1770575800, 1750650216,
					-1493733944, -1860654935, -1128828664, -631837688 },
			{ -2135614074, -764162332, 913647174, -1663740187, 618008102, 1305903782, 1010361576, 689482280,
					1958238856, 1775802728, -1720228408, -1407720248 },
			{ 1299514950, -1808487259, -468325659, 1704207525, -378154299, 781538406, 553103783, 232222439,
					1500977224, 1318540840, 2050367111, -2066310777 },
			{ 640985829, 1894998372, -992632666, 1247072581, -835349370, 206970150, -443055513, -965264216,
					439867624, 207105768, 1190527048, 1637255751 },
			{ 49585318, 1236489764, -1919577754, -285952507, 1861576006, -1862873658, 2052536360, 1614340424,
					-1294497368, -1258761079, 213364968, 978737160 },
			{ -728400538, 712194788, 1783983654, -1061845307, 1085680134, 1706460806, 1410914504, 1157143048,
					-1734848920, -1850175159, -782799448, 68619464 },
			{ -1655363034, -401288059, 1008018149, -1787543419, 292937381, 913658950, 551008647, 297239272,
					1633105960, 1584891400, -1844028825, -1330192025 },
			{ 1511263973, -1462519484, 81071270, 1781806405, -703212442, 3556614, -713585081, -1168687992, 504878280,
					473444040, 1591085096, -2122933721 },
			{ 852801670, -2053931516, -646593210, 1391783397, -1026189018, -589953594, -1170780152, -1810366136,
					-491283064, -455546775, 1016581320, 1714845415 },
			{ 211128646, 1314081476, -1841987066, -392847707, 1687570918, -2120830362, 1727469768, 1356385768,
					-1468497336, -1315384023, 156744072, 855007400 },
			{ -986350074, 336868485, 1458857669, -1319862171, 894773925, 1649774630, 1421340007, 1033348775,
					-1858646008, -1906862616, -839487929, 11930983 },
			{ -1644941627, -323756764, 1152724102, -1441510107, 706079814, 1410753766, 1031259687, 576160872,
					1844917448, 1679326888, -1565109240, -984160761 },
			{ 1991513222, -982267420, 427104582, 1859401189, -826947322, -457820762, -837317913, -1091090136,
					716636552, 819482729, 2021078216, -1575564601 },
			{ 1349905702, -1707888988, -568990234, 1150620325, -1401512506, -915011994, -1160294232, -1330113048,
					611894824, 832056617, 1899433352, -1898473336 },
			{ 758492646, 1861443685, -1361799515, 424980549, -1992991099, -1372208122, -1734920857, -1921580377,
					20430567, 173483496, 1307971143, 1821809991 },
			{ 167030437, 1152605476, -2070573978, -504058619, 1576360006, 2062924998, 1633099303, 1312277576,
					-1378387800, -1023946104, 649510631, 1364618759 },
			{ -292253594, 1030965732, 2035644710, -827028027, 1186277638, 1689682310, 1310184135, 922192136,
					-1835581080, -1531405239, 209162408, 1108756167 },
			{ -598381274, 640885412, 1377125862, -1871360379, -396963418, 292960838, -289957752, -392731192,
					1616392744, 1970835721, -921205400, 181810312 },
			{ -1525326362, -422374299, 718553765, 1832142917, -921317787, -434819066, -730365625, -849919353,
					1159201511, 1446468040, -1646903769, -931736281 },
			{ 1976830629, -1064060668, 345310310, 1777605893, -908744666, -489355066, -1053338105, -1374219192,
					433569928, 720842376, 1989549799, -1523140121 },
			{ 1385487430, -1722574396, -717893370, 850716069, -2104133402, -2070492826, 1576476359, 1255654632,
					-1367899832, -862395351, 945283208, 1979095719 },
			{ 542491910, 1645444740, -1779062330, -598362523, 1213613478, 1565954598, 1119343720, 882412968,
					-1741141496, -1319590679, 353868104, 1186351208 },
			{ -655004218, 651370565, 1521764997, -1525394395, 420864581, 907366117, 477604135, 223833703, 1761030855,
					2048363944, -977896953, 7742759 },
			{ -1716238715, -596382492, 544549958, 1842625765, -910833658, -558550874, -1055424025, -1309198296,
					498589800, 785860200, 2121675463, -1323904569 },
			{ 1651770438, -1456227932, -518656794, 1049889189, -1770682170, -1401499322, -1781059929, -1967662904,
					-296249048, 345507881, 1681385576, -1848207737 },
			{ 875934950, 1844669028, -1714057818, -667577787, 1010180486, 1362523654, 1050135624, 1014538632,
					-1273464344, -717689655, 955770152, 1654034504 },
			{ -321541722, 850612261, 1519678053, -1795918843, 16057925, 435509957, 207072519, 221738567, -2066268505,
					-1443387000, 230072807, 878071047 },
			{ -980129179, 74649828, 877999142, 2041854149, -644498715, 112532614, -520655417, -640207864, 1435959400,
					2125951560, -631868761, 555101639 },
			{ -1168879578, -317521500, 487922918, 1316230533, -1839888218, -1739140826, 2042048135, 1989665960,
					-298339064, 746077193, -1676195736, -508160377 },
			{ -1810544410, -908857788, -441116250, 473238085, 1612082534, 1763092966, 1517808680, 1616426344,
					-554202680, 423102665, 2094468392, -1166623704 },
			{ 1691740550, -1567383547, -898317755, 217366244, 1423260197, 1641381541, 1278725351, 1226284583,
					-1061719417, -371725976, 1503063495, -1942575897 },
			{ 1033162309, 2085849284, -1472876538, -443238235, 966083301, 982876262, 284672423, 30898919, 2037858376,
					-1500007896, 509000327, 1559657895 },
			{ 307539974, 1427336580, -1997170490, -900424347, 576005286, 676748582, 28808807, -428390232, 1781992712,
					-1806139672, 337086536, 1438012007 },
			{ 1409222, 903034436, 1505055110, -1944761819, -621429434, -520743450, -967351256, -1137169048,
					1190592968, 1897429161, -659061496, 712394792 },
			{ -994740858, 177416197, 712263237, 1557413604, -1464487419, -1112206683, -1474862873, -1527306713,
					616028775, 1238847848, -1451864633, -535426841 },
			{ -1854654907, -801906524, 204805126, 1301550245, -1653240123, -1233791930, -1596509785, -1716001081,
					360164392, 915876392, -1841944953, -858336889 },
			{ 2117340166, -1124877980, -522855258, 575984965, 1580552326, 1547079942, 1100471879, 1048029320,
					-1172864792, -398980376, 1593184328, -1651064249 },
			{ 1190456486, 2108924452, -1651131034, -889933307, 452275526, 620128710, 307735560, 540571976,
					-1428729432, -587674487, 1287116008, 2052491272 },
			{ 347448678, 1114853092, 1649698341, -1733010748, -392835611, 162866821, -352947001, 16206343,
					-2070467993, -1179144888, 762755495, 1544974535 },
			{ -380334555, 540225700, 940918501, 1769224325, -1386893659, -1303052218, -1799926393, -1852370233,
					559404040, 1517774344, -837387673, 550913415 },
			{ -1105956123, -388816540, 215298214, 842275141, 1914010726, 2014752998, 1702299207, 1784133736,
					-302543672, 1010310856, -1227475928, 227935815 },
			{ -1496042330, -913059324, -780805818, -355159579, 718608678, 752242086, 439852775, 672691496,
					-1162387064, 83361929, 2023168232, -1170811161 },
			{ 1687490918, -1907118396, -1640710651, -1265328476, -462091803, -445301147, -824802137, -659074585,
					1953968711, -1315457752, 827770247, 1928694951 },
			{ 492091909, 1410559108, 1928628933, -1655408539, -650782075, -701164506, -1198042777, -1183378777,
					1362615015, -1906871832, 370575943, 1488343399 },
			{ 169118405, 953366852, 1286951046, 1846818085, -1779069882, -2030716730, 1498875431, 1446492232,
					-505964376, 941111976, -1095344120, 494288423 },
			{ -1095470970, -311220732, 158675270, 584324581, 1387621638, 1287035270, 773314247, 922195208,
					-1030262424, 349701225, -1871241016, -636034361 },
			{ -2072697530, -1305229660, -1038822939, -462113148, 812983749, 963992133, 651600007, 683110855,
					-1403564505, -445132536, 1765205351, -1294617465 },
			{ 1563746789, -1896704924, -1496011099, -986409915, 154471045, 37043206, -864583353, -917026169,
					1561797351, -1774739000, 502708775, 1754696007 },
			{ 502579877, 1488157988, 1888852070, -1846247163, -975841242, -1026222906, -1523102201, -1307111352,
					1305992328, -1829276024, 448172775, 1565941255 },
			{ 112494694, 762525156, 1028997414, 1521754565, -1969915674, -2003391130, 2046232263, -1898458904,
					915916104, -2135396279, 142053544, 1175871175 },
			{ -732594906, 104014500, 236202469, 678693508, 1549101477, 1633003045, 1320550535, 1553450407, 5745159,
					1299664136, -988385945, 450181255 },
			{ -1391172123, -757987228, -558624091, 221569061, 1226133093, 1377142501, 1014482215, 1297584743,
					-520653113, 1043797448, -1042923993, 479597895 },
			{ -1177269595, -594287356, -596253626, -439044891, 366283814, 248853670, -585664025, -302559192,
					-1783152504, -287841688, -1969872153, -449443321 },
			{ -1768668058, -1118575164, -1187649274, -1164659291, -764082970, -998890138, -1311283545, -826853144,
					-2106119864, -795295703, 1683482760, -1309229401 },
			{ 1549075750, -2045533564, -1913344571, -1605074332, -1003107963, -1053430267, -1365886873, -998830681,
					1882713575, -1118332696, 1293336903, -1766484889 },
			{ 1091880389, 1859286084, 2125760133, -1860935643, -1326074299, -1711940923, 1750539559, 1832374855,
					351779495, 1779918248, 97949191, 1484158247 },
			{ 164934277, 949182724, 1081438278, 1439975653, 1974834182, 1723184262, 1024975303, 1173856264,
					-510165912, 1255615080, -629777721, 1026964967 },
			{ -697012154, 22222276, 20256006, 244635013, 846539974, 745951558, 299340423, 582443208, -1101573848,
					546833449, -1405668216, 301340327 },
			{ -1472901882, -906763676, -975904347, -936071612, -334164603, -451593723, -898204601, -732475001,
					2014787047, -986200888, 1492577575, -1433025465 },
			{ 1492389317, -2102219740, -2037074331, -1795913723, -1126836699, -1177220411, -1539881721, -1256780217,
					1557653127, -1443396216, 1035381223, -1940486905 },
			{ 1035255397, 1752394980, 1750430758, 1773419717, -2120909083, 1788187750, 1224199591, 1574414055,
					228039752, 1790400072, 175541927, 1494642119 },
			{ 108306470, 624118180, 555043046, 510924165, 844452006, 408317222, 28813927, 580354216, -768116472,
					1081618441, -870882200, 567688839 },
			{ -1340775194, -908917148, -977998459, -871056860, 68488549, -319475227, -564761561, 207045991,
					-1225376313, 624420008, -1261032153, 311757895 },
			{ -1529594459, -1097676796, -1300970939, -1261139228, -860500475, -1179259259, -1877526297, -1661531609,
					1287121511, -1311267480, 1570170311, -1137257241 },
			{ 1905534565, -1873559356, -2143962106, 2039774373, -1988775227, 1987430470, 1423379879, 1840760519,
					695710760, -1835503064, 1045868167, -1661559385 },
			{ 1314184198, 1762887044, 1425373382, 1179922789, 1446337670, 1077308678, 832023111, 1450674312,
					372738280, 2086162152, 538414152, 2109110887 },
			{ 672510150, 1238588996, 1035228549, 806623780, 1123307845, 552954309, 106340359, 473398599, -959023705,
					957821096, -927569657, 846548007 },
			{ -726365819, 177354756, 175390277, 282331876, 682969605, 297099909, -487158585, 83317255, -1332264345,
					702016840, -1049216569, 741745895 },
			{ -848009659, 5442756, -468383738, -512443259, -313195835, -766178234, -1464386169, -1181282617,
					2035746856, -361250296, -1640620409, 217453991 },
			{ -1305193466, -923538076, -1193942874, -1439391419, -1240083354, -1743328026, 2104964679, -1705572216,
					1444348136, -1137135928, 1794506824, -979969465 },
			{ 1928602822, -1984710108, 2106896741, 2062774788, -1764447963, -1999256155, 2117472263, -1676159705,
					1456917895, -1191738232, 1555480807, -1235901433 },
			{ 1622466917, -2106421533, 1985251877, 1890863812, -2137685531, 1704302181, 1123470503, 1423417831,
					144154183, 1840732488, 360094119, 1947632839 },
			{ 695519781, 1211330724, 1075148517, 896809093, 1029008037, 576026662, 79145319, 630685351, -650676216,
					1517764104, 104235623, 1557555591 },
			{ 37002981, 284376420, -323671898, -569062107, -302707610, -554362650, -849914329, 173487208, -906541880,
					1345854152, -287939544, 1368804935 },
			{ -489390938, -376237532, -847976123, -1227646492, -894120699, -1330254459, -1709818138, -1158275801,
					2125866375, 16244840, -1600767769, 240461831 },
			{ -1533779611, -1236139293, -1707812347, -2003529052, -1804223035, -2122984891, 1859524775, -1934108217,
					1417139751, -845701848, -1990791801, -285875033 },
			{ -1655424475, -1407988604, -1963674939, 1700025445, 1563782789, 1043687430, 546805063, 1165458055,
					355960551, -1772659224, 1444330055, -1061765785 },
			{ 2048136933, -1932284604, 1689621638, 974403877, 703941702, -355119930, -852001273, 171400264,
					-908628824, 1410876072, 248942600, 1903592999 },
			{ 584370310, 898854404, 494165317, 114494948, 45362437, -795529851, -1242147130, -489281273, -1365888665,
					1020724328, -462008121, 1446332134 },
			{ 76842309, 508702403, 171188741, -462109052, -665458267, -1453989339, 2058754183, -1936207449,
					1347933703, -780687096, -1858726521, 250942631 },
			{ -1254859259, -755890044, -1160450395, -1590386619, -1860844955, 1645593317, 947382567, 1364699751,
					420981447, -1640531512, 1643566631, -862530233 },
			{ 2046044869, -2001486556, 1687527526, 1240746245, 1305830438, 785737894, 355965415, 1041722408,
					165115016, -2030613880, 1186373351, -1386833401 },
			{ 1521802342, 1769177572, 1230267685, 716378564, 714355941, 144000357, -573145434, 181819623,
					-1166647993, 951526472, -598314841, 1377134278 },
			{ 7646501, 573724323, 169101797, -531304860, -533388891, -986370523, -1365877657, -797494873,
					-1674104313, 561506536, -921288345, 1054225543 },
			{ -585859611, 49423460, -759951707, -1324047323, -1460291003, -2114603323, 1616371975, -1791507897,
					1761071783, 104315304, -1244256729, 680927559 },
			{ -1043045723, -862720764, -1535783866, 2111075557, 1907723270, 1186304134, 756532679, 1643622408,
					1102564456, -891833752, -2036983065, -516552185 },
			{ -2104212378, -2058107452, 1496622341, 982731172, 1047816389, 611676485, 299278982, 1320583367,
					712414503, -1130922968, -2141791097, -571090266 },
			{ -2141969115, -2045598077, 1576306117, 877929060, 741685637, 87374341, -696884153, 142033287,
					-803777049, 1901541608, 1092003143, -1162495321 },
			{ 1830031845, 2060624964, 1253344901, 286530597, -455792059, -1244324155, -1808316153, -1055446457,
					-1596506457, 1175921064, 433489415, -1938386649 },
			{ 1037360773, 1150518532, 276126790, -910893883, -1315578139, -2037003162, 1962346951, -1244143897,
					-1583936408, 1188555336, 311844551, 2100718055 },
			{ 781496390, 961761732, 221524229, -898385532, -1235958619, -2141864667, 1572267622, -2036939609,
					1649860871, -327694328, -1204405113, 905265830 },
			{ -667644667, -302894461, -908846651, -1540050364, -1877620379, 1561705957, 913760295, 1482141031,
					941078983, -986213176, -1661594297, 582295655 },
			{ -990614075, -760082364, -1500193179, 1962177541, 1557495333, 634742437, 3638503, 689395239, 215445127,
					-1510516344, -2118727193, 209118471 },
			{ -1313585531, -1267477276, -2141869018, 1236549829, 764758757, -361414554, -1059624537, -306754841,
					-914923448, 1790397000, 913746599, -1458128441 },
			{ 1517555782, 1630773668, 823427301, 41097604, -499898203, -1137368795, -1516875162, -629789529,
					-1237959417, 1349982216, 406222951, -2116714874 },
			{ 942982373, 1240623715, 500451749, -602614236, -957031099, -1862940219, 1851190279, -1808284345,
					1861671335, 221756583, -925484761, 1318403143 },
			{ 83136933, 380776484, -629925275, -1596676380, -2135577083, 1102421637, 471318727, 1224187399,
					817347175, -908614296, -1718214169, 341190919 },
			{ -1382782363, -1538004796, 1882570758, 1033130149, 628447941, -363509690, -659066489, 699881159,
					494368808, -1097371096, -1839799673, 152496551 },
			{ -1705757658, -1793870460, 1425309893, 508758372, 171186309, -871034619, -1317649850, -564779897,
					-1038727961, 1817655015, 1075226695, -1380599194 },
			{ 1544816869, 1574081091, 565469573, -688657916, -1160511163, -1999246939, 1849041927, -1676213945,
					-2032789081, 890700968, 282491143, -1837789145 },
			{ 1087692165, 1116895236, -296465851, -1598769468, 1955964389, 1033209445, 653698215, 1691847143,
					1486336583, 299347272, -445235769, 1949718759 },
			{ 764718661, 743656644, -669706234, -2055960443, 1364555429, 307581990, -526942873, 832007847, 626498568,
					-898131448, -1640619385, 553003431 },
			{ -1036748794, -990702204, -1932206939, 1244883268, 638870629, -621523739, -1118409178, 240536679,
					102134983, -1405653305, -2030705625, 229967462 },
			{ -1426895675, -1380787677, 2039787877, 1056128516, 383007013, -1061874267, -1776932122, -1024005881,
					-1296688761, 1761024136, 1354144999, -699025401 },
			{ -1934353019, -1837977885, 1448380965, 213128900, -797635099, -1988763067, 1523977383, -2068326969,
					1953957447, 834078024, 494307751, -1676236601 },
			{ 1232341573, 1144229028, -353085723, -1588280219, 2100673157, 1245028358, 815252807, 1903666823,
					1832373991, 645384680, 171333223, -2066321017 } };

	/**
	 * Angle made of a linear term and a polynomial in t. TAIL reduces c1 × x to a fraction of a
	 * revolution, which is turned into radians; then t0 is added and t2·t² and t3·t³ are
	 * subtracted. With c1 = 0, as for f0 in LunDate, the first term vanishes and the result is
	 * just t0 − t2·t² − t3·t³, used there as a part of a day rather than an angle.
	 */
	private double ang(double x, double t, double c1, double t0,
			double t2, double t3)
	{
		return TAIL(c1 * x) * 2.0 * PI + t0 - t2 * t * t - t3 * t * t * t;
	}

	// lunar day of the month; the hundreds carry the eclipse kind
	private double LunDate(short y, short m, short d)
	{
		double t, ms, rpi, f0, fc, j0;
		double aa0, ab0, ac0, aa, ab, ac;
		double k, k1, f1, j, lunD0;
		double s, r, p, q, v;
		int zone, ecli;
		double lunD, shuoT, wangD, wangT;

		// For y = 2000, t = 1.005 and ms = floor(100 × 12.3685) = 1236, so the loop below centres
		// on that year's lunations.
		t = (y - 1899.5) / 100.0; /* time in centuries from 1900 AD */
		ms = Math.floor((y - 1900) * 12.3685); /* lunations since 1900 */
		rpi = 180.0 / PI;
		// zone / 24.0 shifts every phase time by 8 hours before floor(j) picks its day.
		zone = 8;
		f0 = ang(ms, t, 0.0, 0.75933, 0.0002172, 0.000000155)
				+ 0.53058868 * ms - 0.000837 * t + zone / 24.0 + 0.5;
		fc = 0.1734 - 0.000393 * t;
		// ms advances j0 + f0 by 29 + 0.53058868 = 29.53058868 days per lunation, and each whole k
		// in the loop adds 28 + 1.53058868, the same 29.53058868 days.
		j0 = 693595.0 + 29.0 * ms;
		// aa0, ab0 and ac0 are the three angles at step 0. Each loop step adds its own increment
		// per lunation, and the sine and cosine sums below read the angles as radians.
		aa0 = ang(ms, t, 0.08084821133, 359.2242 / rpi,
				0.0000333 / rpi, 0.00000347 / rpi); /* sun M */
		ab0 = ang(ms, t, 0.07171366128, 306.0253 / rpi,
				-0.0107306 / rpi, -0.00001236 / rpi); /* moon M' */
		ac0 = ang(ms, t, 0.08519585128, 21.2964 / rpi, 0.0016528 / rpi,
				0.00000239 / rpi); /* moon F */
		ecli = 0;
		// lunD starts at -1 and stays there if no new moon lies 0 to 29 days before the date. ecli
		// starts at 0, meaning no eclipse.
		lunD = -1.0;
		shuoT = 0.0;
		wangD = 0.0;
		wangT = 0.0;
		// k1 keeps the k of the last matching new moon, so its full moon is the step k1 + 0.5.
		k1 = 0.0;
		// k runs from one lunation before ms to thirteen after, in half steps: whole k are new
		// moons and k + 0.5 full moons. 0.5 is exact in binary, so k stays exact, and WC_NUM only
		// guards the comparisons.
		for (k = -1.0; k <= 13.0; k += 0.5)
		{ // 0.5 means half month
			aa = aa0 + 0.507984293 * k;
			ab = ab0 + 6.73377553 * k;
			ac = ac0 + 6.818486628 * k;
			// f1 is the mean offset plus periodic corrections, in days. j = 28k + j0 + f1 is then
			// the moment of this phase on the erD day count.
			f1 = 1.53058868 * k + f0 + Math.sin(aa) * fc - 0.4068 * Math.sin(ab)
					+ 0.0021 * Math.sin(2.0 * aa) + 0.0161 * Math.sin(2.0 * ab)
					+ 0.0104 * Math.sin(2.0 * ac) - 0.0074 * Math.sin(aa - ab)
					- 0.0051 * Math.sin(aa + ab);
			j = 28.0 * k + j0 + f1;
			// lunD0 is how many days the date lies after the phase's day. For a whole k with lunD0
			// between 0 and 29, the date is in that lunation and its day is lunD0 + 1, so the
			// new-moon day is day 1. Later matches overwrite earlier ones, so the latest new moon
			// not after the date wins.
			lunD0 = erD(y, m, d) - Math.floor(j);
			if (Math.abs(k - Math.floor(k)) <= WC_NUM && lunD0 >= 0 && lunD0 <= 29)
			{
				k1 = k;
				shuoT = TAIL(j);
				lunD = lunD0 + 1.0;
			}
			// At the half step after the chosen new moon, wangD becomes the lunar day of the full
			// moon. erD − lunD + 1 is the erD of day 1, so a full moon 14 days after day 1 gives
			// wangD = 15.
			if (Math.abs(k - (0.5 + k1)) <= WC_NUM)
			{
				wangT = TAIL(j);
				wangD = Math.floor(j) - (erD(y, m, d) - lunD + 1.0) + 1.0;
			}
			// The eclipse test runs only on the date's own new-moon day (lunD 1 at step k1) or its
			// full-moon day (lunD equal to wangD at step k1 + 0.5), and only when |sin ac| is at
			// most 0.36.
			if ((Math.abs(lunD - 1.0) <= WC_NUM && Math.abs(k - k1) <= WC_NUM
					|| Math.abs(lunD - wangD) <= WC_NUM
					&& Math.abs(k - (0.5 + k1)) <= WC_NUM)
					&& Math.abs(Math.sin(ac)) <= 0.36)
			{
				/* eclipse check from the moon's ecliptic latitude */
				s = 5.19595 - 0.0048 * Math.cos(aa) + 0.002 * Math.cos(2.0 * aa)
						- 0.3283 * Math.cos(ab) - 0.006 * Math.cos(aa + ab)
						+ 0.0041 * Math.cos(aa - ab);
				r = 0.207 * Math.sin(aa) + 0.0024 * Math.sin(2.0 * aa)
						- 0.039 * Math.sin(ab) + 0.0115 * Math.sin(2.0 * ab)
						- 0.0073 * Math.sin(aa + ab) - 0.0067 * Math.sin(aa - ab)
						+ 0.0117 * Math.sin(2.0 * ac);
				p = Math.abs(Math.sin(ac) * s + Math.cos(ac) * r);
				q = 0.0059 + 0.0046 * Math.cos(aa) - 0.0182 * Math.cos(ab)
						+ 0.0004 * Math.cos(2.0 * ab) - 0.0005 * Math.cos(aa + ab);
				// p − q within 1.5572 counts as an eclipse. A whole step, a new moon, gives kind
				// 1. A half step, a full moon, gives kind 3 when p + q reaches 1.0129 and kind 2
				// below that.
				if (p - q <= 1.5572)
				{
					ecli = 1;
					if ((Math.abs(k - Math.floor(k))) > WC_NUM)
					{
						ecli = (p + q >= 1.0129 ? 3 : 2);
					}
				}
			}
		}
		// On day 1 the new-moon time of day is added, and on the full-moon day the full-moon time,
		// so the fraction tells when that phase occurs; other days return a whole number. The
		// hundreds then carry ecli, as in 215.4 for a kind-2 full moon on day 15 at 0.4 of the
		// day.
		v = lunD;
		if (Math.abs(v - 1.0) <= WC_NUM) v += shuoT;
		if (Math.abs(v - wangD) <= WC_NUM) v += wangT;
		return ecli * 100 + v;
	}

	/**
	 * Day count shared by LunDate, JD and S. It takes 365 days per year plus one every fourth
	 * year, adds the day of the year from D0, and subtracts 2. Years after 1582 get the Gregorian
	 * century rule and the 2 back; in 1582 itself the 10-day drop comes from D0. 2000-01-01 gives
	 * 730120, and 730120 + 1721425 − 0.5 = 2451544.5; 1582-10-15 gives 577736, which maps to
	 * 2299160.5.
	 */
	private long erD(int y, int m, int d)
	{
		int v;
		/* convert year to number */
		v = (y - 1) * 365 + (int) Math.floor((y - 1) / 4.0);
		/* day of year(Julian) */
		v += D0(y, m, d) - 2;
		if (y > 1582)
		/* adjust from Julian to Gregorian */
		{
			v += -(int) Math.floor((y - 1) / 100.0) + (int) Math.floor((y - 1) / 400.0);
			v += 2;
		}
		return v;
	}

	/**
	 * Day of the year, with 1 for 1 January. monL[0] stays 0, so the loop from 0 to m − 1 sums
	 * months 1 to m − 1 before d is added; 1 March 2000 gives 31 + 29 + 1 = 61. m = 13 with d = 1
	 * gives one past the year's length, which is how callers measure December.
	 */
	private int D0(int y, int m, int d)
	{
		int ifG;
		int v;
		short[] monL = new short[13];
		monL[1] = 31;
		monL[2] = 28;
		monL[3] = 31;
		monL[4] = 30;
		monL[5] = 31;
		monL[6] = 30;
		monL[7] = 31;
		monL[8] = 31;
		monL[9] = 30;
		monL[10] = 31;
		monL[11] = 30;
		monL[12] = 31;
		v = 0;
		// February gets 29 days under the Gregorian rule when ifGr marks the date Gregorian, and
		// under the Julian rule otherwise, including the dropped October 1582 days.
		ifG = ifGr(y, m, d, 1);
		if (ifG != 0)
		{
			if (((y % 100) != 0) && ((y % 4) == 0) || ((y % 400) == 0))
			{
				monL[2] += 1;
			}
		} else
		{
			if ((y % 4) == 0)
			{
				monL[2] += 1;
			}
		}
		for (int i = 0; i <= (m - 1); i++)
		{
			v += monL[i];
		}
		v += d;
		// In 1582, Gregorian dates lose the ten dropped days, so 15 October is day 278 instead of
		// 288, and a dropped day gives 0.
		if (y == 1582)
		{
			if (ifG == 1)
			{
				v -= 10;
			}
			if (ifG == -1)
			{
				v = 0;
			}
		}
		return v;
	}

	/* opt = 1 --> 1 for Gregorian dates, -1 for the dropped days Oct. 5-14, 1582,
	 * 0 otherwise; opt = 2 --> always 1 */
	private int ifGr(int y, int m, int d, int opt)
	{
		int i1 = 0;

		// Any opt other than 1 or 2 leaves i1 at 0.
		if (opt == 1)
		{
			/* account for the missing days Oct. 5-14, 1582 */
			if ((y > 1582) || ((y == 1582) && (m > 10))
					|| (y == 1582) && (m == 10) && (d > 14))
				i1 = 1;
			else
			{
				if ((y == 1582) && (m == 10) && (d >= 5) && (d <= 14))
					i1 = -1;
			}
		} else if (opt == 2)
		{
			i1 = 1;
		}

		return i1;
	}

	/**
	 * Inverse of D0: walks through the months of year y, taking each month's length off
	 * day-of-year x until x fits, and returns month × 100 + day. In a non-leap year, 35 passes
	 * January's 31 and gives 204. December accepts whatever remains, so 370 gives 1236, and an x
	 * of 0 or less stays in January as 100 or below.
	 */
	private int antiD0(int y, int x)
	{
		int i1, j, mL;
		i1 = 1;
		for (j = 1; j <= 12; j++)
		{
			// Month length from two D0 calls, so leap Februaries and the 1582 gap follow the same
			// rules as D0.
			mL = D0(y, j + 1, 1) - D0(y, j, 1);

			if ((x <= mL) || (j == 12))
			{
				i1 = j;
				break;
			} else
				x -= mL;
		}
		return i1 * 100 + x;
	}

	/**
	 * Days in all years before y: 365 each plus one every fourth year, with the Gregorian century
	 * rule for years after 1582. For 2000 that is 1999 × 365 + 499 − 19 + 4 = 730119.
	 */
	private int D(int y)
	/* convert year to number (-1) */
	{
		int v;
		v = (y - 1) * 365 + (int) Math.floor((y - 1) / 4.0);
		if (y > 1582)
			v += -(int) Math.floor((y - 1) / 100.0) + (int) Math.floor((y - 1) / 400.0);
		return v;
	}

	/**
	 * hrFraction is the time of day as a fraction of a day. The − 0.5 moves the noon-based sum erD
	 * + 1721425 back to midnight, and − zone / 24 removes the zone offset. 2000-01-01 08:00 with
	 * zone 8 gives jt = 1/3 − 0.5 − 1/3 = -0.5, and 730120 + 1721425 − 0.5 = 2451544.5.
	 */
	private double JD(int y, int m, int d, int h, int min, int sec, int zone)
	/* Julian day of a local date and time in the given time zone */
	{
		int g;
		double v, hrFraction, jt;
		g = ifGr(y, m, d, 1);
		hrFraction = (h + (min + sec / 60.0) / 60.0) / 24.0;
		jt = hrFraction - 0.5 - zone / 24.0;
		if (g != 0)
		{
			v = erD(y, m, d) + 1721425.0 + jt;
		} else
		{
			v = erD(y, m, d) + 1721425.0 + jt;
		}

		return v;
	}

	/**
	 * juD grows about 365.2423 days per year and 15.218427 days per term, about a twenty-fourth of
	 * the yearly rate, so the terms spread across the year. yrD and shuoD are periodic corrections
	 * in days. Subtracting erD(y, 1, 0) + 1721425 measures the result from the day before 1
	 * January; GetJieQiDate_2 floors it as a day of the year and keeps the fraction as the time of
	 * day.
	 */
	private double S(int y, int n, int pd)
	/* day of the year of the n-th solar term; pd != 0 adds the periodic corrections */
	{
		double juD, tht, yrD, shuoD;
		double v;
		juD = y * (365.2423112 - 6.4e-14 * (y - 100) * (y - 100) - 3.047e-08 * (y - 100))
				+ 15.218427 * n + 1721050.71301;
		// tht falls by 0.2617913325 per term, and 24 × 0.2617913325 ≈ 6.2830, one full turn, so
		// the correction repeats its phase every 24 terms.
		tht = 0.0003 * y - 0.372781384 - 0.2617913325 * n;
		yrD = (1.945 * Math.sin(tht) - 0.01206 * Math.sin(2.0 * tht))
				* (1.048994 - 0.00002583 * y);
		shuoD = -0.0018 * Math.sin(2.313908653 * y - 0.439822951 - 3.0443 * n);
		if (pd != 0)
			v = juD + yrD + shuoD - erD(y, 1, 0) - 1721425.0;
		else
			v = juD - erD(y, 1, 0) - 1721425.0;
		return v;
	}

	/**
	 * Lunar month of a calendar date, negative for a leap month. It takes the lunar day from
	 * LunDate, counts the leap months in LeapM from -849 through y, and turns the days since
	 * erD(-849, 1, 21), less the lunar day, into a lunation count. Removing the leap months and
	 * applying fixed offsets for early years gives an ordinary month count. That count is reduced
	 * into 1..12 and then adjusted against the leap months of y and y − 1.
	 */
	private long LunMon(int y, int m, int d)
	{
		double lunDt;
		int lunD, leapN, MonN;
		int lunM;

		lunDt = LunDate((short) y, (short) m, (short) d);
		// Removes the eclipse hundreds and the time fraction from LunDate, leaving the lunar day.
		lunD = (int) Math.floor(lunDt - Math.floor(lunDt / 100.0) * 100.0);
		leapN = 0;
		// Counts every year from -849 through y whose entry is non-zero, so the scan grows longer
		// with y; y must be at most 2101 for the index to stay inside LeapM.
		for (int i = -849; i <= y; i++)
		{
			if (LeapM[i + 849] != 0)
				leapN++;
		}
		// erD(y, m, d) − lunD lands just before day 1 of the current lunation, so dividing by
		// 29.530588 and rounding counts whole lunations since the base day. Subtracting leapN
		// leaves ordinary months.
		MonN = round((erD(y, m, d) - erD(-849, 1, 21) - lunD)
				/ 29.530588)
				- leapN;
		// Fixed corrections for years at or below these thresholds. They add up, so a year of -800
		// receives +1 − 1 + 1 − 1 + 1 + 2 + 1 = +4.
		if (y <= 240)
		{
			MonN++;
		}
		if (y <= 237)
		{
			MonN--;
		}
		if (y < 24)
		{
			MonN++;
		}
		if (y < 9)
		{
			MonN--;
		}

		if (y <= -255)
		{
			MonN++;
		}
		if (y <= -256)
		{
			MonN += 2;
		}
		if (y <= -722)
		{
			MonN++;
		}
		// Maps the count into 1..12 with MonN − 3 as the zero point: MonN = 3 gives month 1, and
		// MonN = 2 gives REM(-1, 12) + 1 = 12.
		lunM = round(REM(MonN - 3, 12.0) + 1);
		// If the number equals last year's leap month, the date is in January and d is below the
		// lunar day, the date is read as that leap month and returned negative.
		if (lunM == LeapMon(y - 1) && m == 1 && d < lunD)
			lunM *= -1;
		else
		{
			// When the number equals this year's leap month, a January date moves on one month
			// unless that leap month is 12; every other date is marked as the leap month with a
			// negative sign.
			if (lunM == LeapMon(y))
			{
				if (m == 1 && LeapMon(y) != 12)
					lunM++;
				else
					lunM *= -1;
			} else
			{
				// A month before this year's leap month moves up by one, and so does a month above
				// the calendar month in a year that has a leap month. The REM below wraps 13 back
				// to 1.
				if (lunM < LeapMon(y) || m < lunM && LeapMon(y) != 0)
				{
					lunM += 1;
				}
				lunM = round(REM(lunM - 1, 12.0) + 1);
				// Two cases for the year after a leap month 12: lunar 12 in January or February
				// becomes -12, the leap twelfth month, and lunar 11 in January becomes 12.
				if (LeapMon(y - 1) == 12 && m < 3 && lunM == 12)
					lunM = -12;
				if (LeapMon(y - 1) == 12 && m == 1 && lunM == 11)
					lunM = 12;
			}
		}
		return lunM;
	}

	/**
	 * Returns the leap month number of year y from LeapM, or 0 when the year has none. The switch
	 * labels are character constants, whose values 49 to 51 are the table codes; codes 1 to 9 and
	 * 0 pass through unchanged. y must lie in -849..2101 for the index to be valid.
	 */
	private int LeapMon(int y)
	{
		int mon;
		mon = y + 849;
		mon = LeapM[mon];
		switch (mon)
		{
		case '1':
			mon = 10;
			break;
		case '2':
			mon = 11;
			break;
		case '3':
			mon = 12;
			break;
		}
		return mon;
	}
}
