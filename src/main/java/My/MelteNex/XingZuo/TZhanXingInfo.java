package My.MelteNex.XingZuo;

/**
 * Holds ascendant, midheaven, 12 planets and 12 house cusps. The constructor allocates every
 * entry.
 */
class TZhanXingInfo
{
	XingPos  asc ;	//上升点 gong 宫  Rgong 浮动宫度  下同
	XingPos  mc ;  //天顶点
	XingPos  xing[] ;
	double   Gong12[];

	public TZhanXingInfo()
	{
		mc = new XingPos();
		asc = new XingPos();
		Gong12 = new double[12];

		xing = new XingPos[12];
		for(int i=0;i<12;i++)
		{
			xing[i] = new XingPos();
		}
		
	}
	public void ZeroData()
	{

	}
}
