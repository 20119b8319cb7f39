/*
 * Shows saved records (命例) from main.m_openData as a list and lets the user pick one to return,
 * delete one, delete everything, or filter the list through SearchDlg. onCreate fills m_id with
 * record ids and ReadRecord turns those ids into list rows. Tapping a row stores its id in
 * m_selId, which the delete and return buttons need. A search result replaces both m_id and the
 * search criteria, and deleting one record marks its slot in m_id before the list is redrawn. The
 * caller gets RESULT_CANCELED, 101 with a "selId" extra, or 0x32A after everything is deleted.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class DataRecordDlg extends Activity implements View.OnClickListener{

	private Button BtoRet, BtoDel,BtoDelAll,BtoPai,BtoSearch;
	private ListView lstData;
	/**
	 * Criteria edited by SearchDlg are kept here, so the next search opens with the last values.
	 */
	private TSearchData m_search = new TSearchData();
	private ArrayList<HashMap<String, Object>> listItem = null;
	private int m_iClass=0;
	/**
	 * Set by a list tap and reset to -1 after a delete; -1 blocks the delete and return buttons.
	 */
	private int m_selId=-1;		//选择的记录ID值
	public static final int Ret_SearchData = 1000;	//按搜索返回
	/**
	 * Record ids shown in the list: -1 means a deleted slot to skip, and -2 ends the list early.
	 */
	private int m_id[];

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datarecord);
		BtoRet = (Button)this.findViewById(R.id.BtoRet);
		BtoDel = (Button)this.findViewById(R.id.BtoDel);
		BtoDelAll = (Button)this.findViewById(R.id.BtoDelAll);
		BtoPai = (Button)this.findViewById(R.id.BtoPaiData);
		BtoSearch = (Button)this.findViewById(R.id.BtoSearch);
		BtoRet.setOnClickListener(this);
		BtoDel.setOnClickListener(this);
		BtoDelAll.setOnClickListener(this);
		BtoPai.setOnClickListener(this);
    	BtoSearch.setOnClickListener(this);
    	lstData = (ListView)this.findViewById(R.id.list);

    	// 500 id slots plus one slot for the -2 end marker.
    	m_id = new int[501];
    	int t1 = main.m_openData.GetRecordCount();
    	//最多显示最近的500条
    	for(int i=0;i<500;i++){
    		// Counts down from the record count, so with 1200 records the ids are 1200, 1199 …
    		// 701.
    		m_id[i]=t1;
    		t1--;
    	}
    	//最后一个元素作为结束标志
    	m_id[500]=-2;
    	this.listItem = new ArrayList<HashMap<String, Object>>();
    	ReadRecord(m_id);
		m_search.ZeroData();
		m_search.sheng=-1;
		UiSetTextSize();
		lstData.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				if(position<0)	return;
				// ItemTitle holds the record id as an Integer, so it is parsed back through its
				// string form.
				m_selId = Integer.parseInt(String.valueOf(listItem.get(position).get("ItemTitle")));
				String stmp = String.format("%d", m_selId);
				setTitle("选择：" + stmp);
			}
        });
	}

	//读记录
	void ReadRecord(int id[])
	{
		TDataStruct data = new TDataStruct();

        listItem.clear();
		// Ids whose ReadData fails are skipped, so counting down past the first record adds no
		// rows.
		for(int i=0;i<id.length;i++)
		{
			if(id[i]==-1)	continue;
			if(id[i]==-2)	break;
			if(!main.m_openData.ReadData(id[i], data)){
                continue;
			}
			//显示该记录
			String str1;
            if(data.sex)
            	str1="  乾造|";
            else
            	str1="  坤造|";
            str1 += String.valueOf(data.name).trim();
            //时辰
            int t1=data.date[0];
            // There is no year 0, so a stored 0 is shown as -1 and a stored -5 as -6.
            if(t1<=0) t1--;
            String stmp= String.format("|%d-%d-%d %d:%d",t1,
            		data.date[1],data.date[2],data.date[3],data.date[4]);
            // A lunar date is shown with a leap-month mark when nlrun is set; otherwise the date
            // is marked as Gregorian.
            if(data.nlorgl)
            {
            	stmp += "(农历";
            	if(data.nlrun) stmp += "闰)";
            	else	stmp += ")";
            }
            else
            {
            	stmp += "(公历)";
            }
           stmp += "|";
          stmp +=  String.valueOf(data.className).trim();
          str1 += stmp;
          HashMap<String, Object> map = new HashMap<String, Object>();
          // The id is kept in the row so a tap can find the record even after rows were skipped.
          map.put("ItemTitle", id[i]);	//是记录ID值
          map.put("ItemText", str1);
          this.listItem.add(map);
		}

        // A new adapter is built on each call, so the list shows the rebuilt listItem right away.
        SimpleAdapter listItemAdapter = new SimpleAdapter(this,
           listItem,     // listItem数据源
          R.layout.list_item,       // ListItem的XML布局实现
           new String[] { "ItemTitle", "ItemText" },
           // 动态数组与ListItem对应的子项
          new int[] { R.id.ItemTitle, R.id.ItemText });
          lstData.setAdapter(listItemAdapter);
	}

	@Override
	public void onClick(View v) {
		if(v==BtoRet)
		{
			setResult(RESULT_CANCELED, this.getIntent());
			//退出输出对话框
			finish();
		}
		if(v==BtoDel)
		{
			if(m_selId==-1){
				Toast.makeText(this, "请先选择一条命例！", Toast.LENGTH_LONG).show();
				return;
			}
			DelMingDialog();
		}
		if(v==BtoPai)
		{
			if(m_selId==-1){
				Toast.makeText(this, "请先选择一条命例！", Toast.LENGTH_LONG).show();
				return;
			}
			Intent iet = this.getIntent();
	    	iet.putExtra("selId", m_selId);
	   		// The selected id goes back on the intent that started this activity, under result
	   		// code 101.
	   		this.setResult(101, getIntent());
	   		finish();
		}
		if(v==BtoSearch)	//搜索法则
        {
			Intent iet0 = new Intent(this, SearchDlg.class);
            Bundle bud = new Bundle();
            bud.putSerializable("TSearchData", m_search);
			// The class index is sent along and read back, so the search screen keeps the last
			// class.
			bud.putInt("classInd",m_iClass);
	        iet0.putExtras(bud);
            startActivityForResult(iet0, Ret_SearchData);
        }
		if(v==BtoDelAll)
		{
			new AlertDialog.Builder(this).setTitle("删除所有").setMessage("这将删除所有的命例记录数据!")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					DelAllDialog();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();

		}
	}


	//重写本窗口项的活动接口
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // The switch is on resultCode, not requestCode, so SearchDlg must finish with
	    // Ret_SearchData as its result for the list to change.
	    switch (resultCode) {
		case Ret_SearchData:
			m_search = (TSearchData)data.getSerializableExtra("TSearchData");
			m_iClass = data.getExtras().getInt("classInd");
			// The search result replaces the whole id list, so later deletes mark slots in this
			// new array.
			m_id = data.getExtras().getIntArray("getId");
			//读记录，显示
			ReadRecord(m_id);
			break;
	    }
	}

	//删除记录
	public void DelMingDialog() {
		new AlertDialog.Builder(this).setTitle("删除").setMessage("确认要删除命例吗!")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						DelMingLi();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();

	}

	/**
	 * 删除记录
	 */
	public void DelMingLi() {
		main.m_openData.DelData(m_selId);

		// The id is set to -1 in place and nothing is shifted; only the first matching slot is
		// marked.
		for (int i = 0; i < m_id.length; i++) {
			if (m_selId == m_id[i]) {
				m_id[i] = -1;
				break;
			}
		}
		// The selection is cleared so a second delete cannot target the record that is already
		// gone.
		m_selId = -1;
		ReadRecord(m_id);
	}

	/**
	 * 删除所有记录
	 * @category 两次确认
	 */
	public void DelAllDialog(){
		new AlertDialog.Builder(this).setTitle("删除所有").setMessage("请再一次确认：删除所有的命例记录数据!")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					DelAllFile();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();

	}

	/**
	 * 删除所有记录
	 * @category 删除
	 */
	private void DelAllFile()
	{
		main.m_openData.DelAllFile();
		Toast.makeText(this, "删除完成，请退出软件重新打开，否则保存命例会不正常！", Toast.LENGTH_LONG).show();
		// 0x32A tells the caller that all data was wiped, not that a record was chosen.
		setResult(0x32A, getIntent());
		finish();
	}

	/**
	 * 界面文字大小
	 */
	private void UiSetTextSize(){
		SharedPreferences setings = getSharedPreferences(
				"xa_xingzuo", Context.MODE_PRIVATE);
		int uinum=setings.getInt("uisize", 5);
		// 5 is the stored default, and then the layout's own text size is kept.
		if(uinum==5) return;	//使用默认大小，不处理
       //设置文字大小
       BtoRet.setTextSize(uinum);
       BtoDel.setTextSize(uinum);
       BtoPai.setTextSize(uinum);
	   BtoSearch.setTextSize(uinum);
	   BtoDelAll.setTextSize(uinum);
	}
}
