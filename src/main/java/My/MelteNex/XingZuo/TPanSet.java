package My.MelteNex.XingZuo;

//十天星  盘的设定
class TPanSet
{
	byte  npos;			//显示盘位置方向
	byte  line; 		//显示盘线
}
