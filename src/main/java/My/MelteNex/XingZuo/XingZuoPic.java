/*
 * Draws the main board view: a white background, a five-cell menu bar across the top whose height
 * is Global.MyMenuHei, an optional centered picture with a caption, and, once main reports a
 * finished chart, the chart drawn by main.m_zhanXing. Font sizes for the bar and the caption are
 * found by trial on the first draw and then kept. A touch inside the bar becomes a cell index in
 * m_menuId, which picks the screen or action to open.
 */
package My.MelteNex.XingZuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * 这个类的主要功能是显示轮盘的图表
 */

public class XingZuoPic extends View
{
    /**
     * Must be an Activity, because the touch handler casts it to start screens and to open the
     * options menu.
     */
    private Context m_context;
    private int m_iFont;
    private int m_wid; //View的宽
    private int m_hei; //View的高
    private int m_iFontBk; //背景轮盘的字体大小
    private Bitmap m_bkBmp; //背景轮盘
    private boolean m_bFont; //字体大小设置标志
    private boolean m_bBack; //显示背景轮盘标志
    private float m_x, m_y;
    private Rect m_bkRect = new Rect();
    
    /**
     * -1 when the last touch fell outside the menu bar, otherwise the cell index counted from the
     * left edge.
     */
    public int m_menuId = -1;
    
    /**
     * The touch switch relies on this order: index 0 opens input and index 4 opens the options
     * menu.
     */
    private static final String[] MyMenuName = { "新建", "分析", "评语", "命例", "菜单"};

    public XingZuoPic(Context context)
    {
        super(context);
        m_context = context;
        m_bFont = false;
        m_iFont = 18;
        
        Resources r = context.getResources();
        int id = R.drawable.yi;
        BitmapDrawable bmpDraw = (BitmapDrawable) r.getDrawable(id);
        m_bkBmp = bmpDraw.getBitmap();
        // The source rectangle starts at 1, so the bitmap's first pixel row and column are left
        // out when it is scaled.
        m_bkRect.left = 1;
        m_bkRect.right = m_bkBmp.getWidth();
        m_bkRect.top = 1;
        m_bkRect.bottom = m_bkBmp.getHeight();
        m_bBack = true;
        
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }
    
    /**
     * Grows the size by one from 1 until the sample text reaches a limit, then steps back once.
     * With a 500 px view each cell is 100 px, so the bar font is the largest size whose sample is
     * under 100 px wide and whose height plus 6 stays under the bar height.
     */
    private void GetMyMenuFont(Canvas canvas, Paint paint)
    {
        Rect rc = new Rect();
        String stmp = "中国家";
        int wid = m_wid / MyMenuName.length;
        m_iFont = 1;
        while (true)
        {
            paint.setTextSize(m_iFont);
            paint.getTextBounds(stmp, 0, stmp.length(), rc);
            if (rc.width() >= wid || rc.height() + 6 >= Global.MyMenuHei)
                break;
            m_iFont++;
        }
        m_iFont--;
        
        // The caption font is sized on a sample four characters longer than the caption drawn
        // later, so the caption comes out narrower than the view; this size is not stepped back.
        stmp = "国家探索人生命运　弘扬易学文化国家";
        wid = m_wid;
        m_iFontBk = 1;
        while (true)
        {
            paint.setTextSize(m_iFontBk);
            paint.getTextBounds(stmp, 0, stmp.length(), rc);
            if (rc.width() >= wid)
                break;
            m_iFontBk++;
        }
        // Sizes stay fixed after this, even if the view is resized.
        m_bFont = true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Paint paint = new Paint();
        int x1, y1, x2, y2;
        String stmp;
        Rect rc = new Rect();

        m_wid = getWidth();
        m_hei = getHeight();
        paint.setAntiAlias(true); //抗锯齿

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        Rect r = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawRect(r, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(176, 79, 40));
        canvas.drawRect(0, 0, m_wid, Global.MyMenuHei, paint);
        
        Typeface font = Typeface.create("宋体", Typeface.BOLD);
        paint.setTypeface(font);

        if (!m_bFont)
            GetMyMenuFont(canvas, paint); //测试程序的字体大小
        
        paint.setTextSize(m_iFont);
        
        for(int i = 0; i < MyMenuName.length; i++)
        {
            // Cell width uses integer division, so in a 482 px view each cell is 96 px and the
            // last 2 px belong to no cell.
            x1 = m_wid / MyMenuName.length * i;
            y1 = 0;
            x2 = x1;
            y2 = Global.MyMenuHei;
            
            canvas.drawLine(x1, y1, x2, y2, paint);
            
            stmp = MyMenuName[i];
            paint.getTextBounds(stmp, 0, stmp.length(), rc);
            x1 = (m_wid / MyMenuName.length - rc.width()) / 2 + m_wid / MyMenuName.length * i;
            // drawText takes a baseline, so the text height is added back: with a 40 px bar and 20
            // px text the baseline is at 30.
            y1 = (Global.MyMenuHei - rc.height()) / 2 + rc.height();
            canvas.drawText(MyMenuName[i], x1, y1, paint);
        }

        if (m_bBack) //显示背景轮盘
        {
            Rect rcTmp = new Rect();
            paint.setTextSize(m_iFontBk);
            paint.setColor(Color.RED);
            font = Typeface.create("宋体", Typeface.BOLD);
            paint.setTypeface(font);
            
            stmp = "探索人生命运　弘扬易学文化";
            paint.getTextBounds(stmp, 0, stmp.length(), rc);
            
            // The picture is scaled into a square a quarter of the view width wide, centered both
            // ways in the view.
            x1 = m_wid / 4;
            rcTmp.left = (m_wid - x1) / 2;
            rcTmp.right = rcTmp.left + x1;
            rcTmp.top = (m_hei - x1) / 2;
            rcTmp.bottom = rcTmp.top + x1;
            canvas.drawBitmap(m_bkBmp, m_bkRect, rcTmp, paint);

            x1 = (m_wid - rc.width()) / 2;
            // The caption sits 10 px below the picture; adding rc.height() turns that top edge
            // into a baseline.
            y1 = rcTmp.bottom + 10;
            canvas.drawText(stmp, x1, rc.height() + y1, paint);
        }

        if(main.m_zhanXing != null && main.m_panFlag) //画命盘
        {
            main.m_zhanXing.DrawBenMingPan(canvas, m_wid, m_hei, paint);
            // Turning the background off and invalidating schedules another draw that shows only
            // the bar and the chart.
            m_bBack = false;
            this.invalidate(); //刷新View
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x,y;
        x = event.getX();
        y = event.getY();
        m_x = x;
        m_y = y;
        // The index is x divided by the integer cell width; a touch in the leftover right pixels
        // can give 5, which matches no case.
        if(y < 0 || y > Global.MyMenuHei) //如果不在轮盘的菜单区域内
            m_menuId = -1;
        else
            m_menuId = (int)(x / (m_wid / MyMenuName.length));
        
        this.invalidate();
        switch (m_menuId)
        {
            case 0: //创建
                Intent iet0 = new Intent(m_context, InputDlg.class);
                Bundle bud = new Bundle();
                // Request codes 100 and 101 let the activity tell the input result from the
                // record-list result.
                bud.putSerializable("TZXInput", main.m_mlin); //保存时间和地点信息以便重新排命盘
                bud.putInt("className", main.m_iClass);
                iet0.putExtras(bud);
                ((Activity)m_context).startActivityForResult(iet0, 100); //进入排盘界面
                break;
                
            case 1: //分析
                ((Activity)m_context).setContentView(main.layoutMain);
                break;
                
            case 2: //评语
                if(main.m_panFlag) //如果已排好命盘
                {
                    Intent iet1 = new Intent(m_context,PingYu.class);
                    iet1.putExtra("mingId",main.m_selMingId);
                    m_context.startActivity(iet1); //进入评语界面
                }
                else
                    Toast.makeText(m_context, "请先排一个正确的星盘！", Toast.LENGTH_SHORT).show();
                break;
                
            case 3: //命例
                Intent iet2 = new Intent(m_context, DataRecordDlg.class); //进入案例管理界面
                ((Activity)m_context).startActivityForResult(iet2, 101);
                break;
                
            case 4: //菜单
                ((Activity)m_context).openOptionsMenu();
                break;
        }
        return super.onTouchEvent(event);
    }
}
