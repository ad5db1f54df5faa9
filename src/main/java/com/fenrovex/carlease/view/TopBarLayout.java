/*
 * Builds a custom top bar from a layout holding a title, a back button, a menu button and a logo.
 * It reads the TopBarLayout styleable attributes to set the title text and the starting visibility
 * of each button. Click handlers are set up once and read the listener fields at click time, so
 * listeners set after inflation still take effect. Without a listener, the back button finishes
 * the hosting Activity and the menu button does nothing.
 */
package com.fenrovex.carlease.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.carlease.R;

/**
 * 自定义顶部导航
 * 1、标题section 按顺序匹配项进行初始化
 * 2、按钮is_show是否显示
 */
public class TopBarLayout extends RelativeLayout {

    private TextView title;

    private ImageView btnBack;
    private ImageView btnMenu;
    private ImageView logo_iv;

    /**
     * Both fields start out null and are only set through setBackOnClickListener and
     * setMenuOnClickListener.
     */
    private OnClickListener btnBackClick;
    private OnClickListener btnMenuClick;

    private void initView(AttributeSet attrs,Context context,int defStyle){

        View.inflate(context,R.layout.view_top_bar_layout,this);

        btnBack = (ImageView) findViewById(R.id.btnBack);
        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        logo_iv = (ImageView) findViewById(R.id.toplogioicon);
        title = (TextView) findViewById(R.id.title);

        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopBarLayout, defStyle, 0);

        int iLength = typeArray.getIndexCount();

        for (int i=0;i<iLength;i++){
            int attr = typeArray.getIndex(i);
            // The index is matched against the literals 0, 1 and 2, so these cases depend on the
            // order of the attributes in R.styleable.TopBarLayout; reordering them changes which
            // case handles which attribute.
            switch (attr){
                case 0: // 标题
                    title.setText(typeArray.getString(attr));
                    title.getPaint().setFakeBoldText(true);
                    break;
                case 1: // 菜单按钮是否显示
                    String _menu_is_show = typeArray.getString(attr);
                    // The strings "0", "8" and "4" match the int values of View.VISIBLE, GONE and
                    // INVISIBLE; any other string leaves the button as it is.
                    switch (_menu_is_show){
                        case "0":
                            btnMenu.setVisibility(VISIBLE);
                            break;
                        case "8":
                            btnMenu.setVisibility(GONE);
                            break;
                        case "4":
                            btnMenu.setVisibility(INVISIBLE);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2: // 返回按钮是否显示
                    String _back_is_show = typeArray.getString(attr);
                    switch (_back_is_show){
                        case "0":
                            btnBack.setVisibility(VISIBLE);
                            break;
                        case "8":
                            btnBack.setVisibility(GONE);
                            break;
                        case "4":
                            btnBack.setVisibility(INVISIBLE);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }

        // The TypedArray is given back to the system here, so it must not be read after this line.
        typeArray.recycle();

        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a back listener, the view's context must be an Activity, or the cast
                // throws ClassCastException.
                if(btnBackClick != null) {
                    btnBackClick.onClick(v);
                }else{
                    ((Activity)getContext()).finish();
                }
            }
        });
        btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnMenuClick != null) {
                    btnMenuClick.onClick(v);
                }
            }
        });

    }

    /**
     * 设置返回按钮事件
     */
    public void setBackOnClickListener(OnClickListener listener){btnBackClick = listener;}
    /**
     * 设置菜单按钮事件
     */
    public void setMenuOnClickListener(OnClickListener listener){btnMenuClick = listener;}

    /**
     * 获取标题
     */
    public String getTitle(){return title.getText().toString();}

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        this.title.setText(title);
        // Bold is set again on each call, so titles set in code look the same as the title set
        // from attributes.
        this.title.getPaint().setFakeBoldText(true);
    }

    public void setLogoIcon(int sId){
        // Empties the title text so that only the logo image shows; the title view itself stays
        // visible.
        title.setText("");
        logo_iv.setImageResource(sId);
    }

    /**
     * 设置左侧按钮图片
     * @param sId 图片资源ID
     */
    public void setBtnBackBackgroundResource(int sId){btnBack.setImageResource(sId);}

    /**
     * 设置右侧边按钮图片
     * @param sId 图片资源ID
     */
    public void setBtnMenuBackgroundResource(int sId){btnMenu.setImageResource(sId);}

    /**
     * 获取左侧按钮的显示状态
     */
    public int getVisibilityByBtnBack(){
        // Returns one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
        return btnBack.getVisibility();
    }

    /**
     * 设置左侧按钮显示状态
     * @param newState
     */
    public void setVisibilityByBtnBack(int newState){
        btnBack.setVisibility(newState);
    }

    /**
     * 获取右侧按钮显示状态
     */
    public int getVisibilityByBtnMenu(){
        return btnMenu.getVisibility();
    }

    /**
     * 设置右侧按钮显示状态
     * @param newState
     */
    public void setVisibilityByBtnMenu(int newState){
        btnMenu.setVisibility(newState);
    }

    public TopBarLayout(Context context) {
        super(context);
        // With no attributes, the title stays as the layout defines it, and both buttons keep
        // their layout visibility.
        initView(null,context,0);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs,context,0);
    }

    public TopBarLayout(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(attrs,context,defStyleAttr);
    }

}
