package My.MelteNex.XingZuo;

//行星 位置 角度
class XingPos 
{
	byte  	zuo;		//星座	0白羊...
	byte  	gong;		//十二宫 0-11
	float 	Rzuo;       	 //星在座角度
	float 	Rgong;      	 //星在十二宫角度
	double	jing;			//经度
	double 	wei;			//纬度
}
