package My.MelteNex.XingZuo;

/**
 * A record index with a text/non-text marker.
 */
class TTextEdit
{
	long   id;           //记录索引
	byte   isText;       //是否是字符 0 是
}
