package My.MelteNex.XingZuo;

/**
 * Values shared by the screens: the top-bar height and the Chinese names the charts and dialogs
 * print.
 */
public class Global
{
	//导航栏高度, 由设置 menuHei 改变
	public static int MyMenuHei = 50;

	// Index 0 is 癸, so (year-3)%60 % 10 gives the year stem: 1984 gives 1, 甲.
	public static final String[] Tiangan = {"癸", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬"};
	// Index 0 is 亥, so hour 0 gives index 1, 子.
	public static final String[] Dizhi = {"亥", "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌"};
	//时区 1..11
	public static final String[] sqnum = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一"};
	/**
	 * Twelve signs in order from 白羊座; the tests index it by the zuo field of a chart position.
	 */
	public static final String[] XingZuo = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
		"天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
	// Titles of Duan_XingGe, Duan_ZhiYe, Duan_HunYin and Dec_Number.
	public static final String[] D0_title = {"性格分析", "职业与财运", "爱情与婚姻", "星座指数"};
	// 0-海外, then the provinces whose city lists are R.string.id1..id34.
	public static final String[] DiName = {"海外", "北京", "天津", "河北", "山西", "内蒙古", "辽宁",
		"吉林", "黑龙江", "上海", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南",
		"广东", "广西", "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏",
		"新疆", "台湾", "香港", "澳门"};
}
