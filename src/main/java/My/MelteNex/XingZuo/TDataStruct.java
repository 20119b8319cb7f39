package My.MelteNex.XingZuo;

/**
 * One stored chart record with fixed-size char buffers for names and text.
 */
class TDataStruct
{
	char		name[] = new char[6];			
	char		className[] = new char[7];
	byte		del;
	boolean		sex;			/* 男: true  女：false   */
	short		date[] = new short[5]; //[0]年 [1]月 [2]日 [3]时 [4]分
	float		jingdu;			//经度
	float		weidu;			//纬度
	short		sheng;			/*经度的省  0-海外  1-中国*/
	short		shiqu;
	short		shi;
	/**
	 * Record number, greater than 0.
	 */
	int			ind;        		//记录号  >0   删除从DEL里设删除空间
	char		tagCh1[] = new char[10];    //房向
	char		tagCh2[] = new char[10];    //房主
	int			tagL1;
	int			tagL2;
	char		tagText[] = new char[501];
	char		event[] = new char[21];		//事情
	char		diname[] = new char[21]; 	//地理名
	boolean 	nlorgl;	//农历true  公立false
	boolean 	nlrun;	//农历月是否是闰月
}
