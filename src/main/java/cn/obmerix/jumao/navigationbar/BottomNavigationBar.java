/*
 * A horizontal bottom tab bar built entirely in code. The constructor reads colors and drawables
 * from XML attributes and paints the background. It then adds one equal-width vertical
 * LinearLayout per title, each holding an icon and a label, and registers itself as the click
 * listener of every container. A click maps the tapped container back to its index, restyles every
 * tab through setStateForChild, then passes the index to the registered listener. No tab looks
 * selected until setStateForChild is first called.
 */
package cn.obmerix.jumao.navigationbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obmerix.jumao.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    /**
     * Icon resources indexed by tab position; each array needs at least as many entries as
     * titleText, or addChildView and setStateForChild throw ArrayIndexOutOfBoundsException.
     */
    int[] imagerNormal = {R.drawable.tab1_normal, R.drawable.tab2_normal, R.drawable.tab3_normal};
    int[] imagerSelect = {R.drawable.tab1_select, R.drawable.tab2_select, R.drawable.tab3_select};
    /**
     * Its length alone decides how many tab containers addLinearLayout creates.
     */
    String[] titleText = {"首页", "小区", "我的"};


    //控件属性
    private int bgColor;
    private int normalColor;
    private int selectColor;
    /**
     * Used as the container background of every unselected tab; when the attribute is absent this
     * is null, so those tabs end up with no background.
     */
    private Drawable normalDrawable;
    private Drawable selectDrawable;

    //Layout布局参数
    private LinearLayout.LayoutParams lp;
    private OnBottomNavigationBarClickListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because setBackgroundColor and addChildView use bgColor
        // and normalColor.
        initAttr(context, attrs, defStyleAttr);
        // The next steps depend on order: addChildView and initEvent walk getChildCount, so the
        // containers must already be added.
        setBackgroundColor(bgColor);

        //添加布局
        addLinearLayout(context);

        //添加子布局的孩子控件
        addChildView(context);


        //初始化点击监听事件
        initEvent();
    }


    /**
     * 添加子布局的孩子控件（两个子控件）
     * <p>
     * child  LinearLayout
     * imageView   ImageView
     * textView  TextView
     */
    private void addChildView(Context context) {
        // Every child is cast to LinearLayout, which holds only while addLinearLayout's containers
        // are the bar's sole children.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            ImageView imageView = new ImageView(context);
            TextView textView = new TextView(context);
            addViewForLayout(child, imageView, imagerNormal[i], textView, titleText[i], normalColor, context);
        }
    }

    /**
     * 添加子布局
     * <p>
     * titleText.length    多少项，添加多少个布局
     * </p>
     */
    private void addLinearLayout(Context context) {
        // Width 0 with weight 1 splits the bar equally, e.g. three titles on a 1080 px bar give
        // 360 px each; one LayoutParams object is shared by all containers.
        lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < titleText.length; i++) {
            //添加线性布局
            LinearLayout ll = new LinearLayout(context);
            addView(ll, lp);
        }
    }

    /**
     * 添加子布局容器
     *
     * @param l         　　　被添加容器
     * @param imageView 　　　图片控件
     * @param resid     　　　图片资源
     * @param textView  　　　文字控件
     * @param title     　　　文字
     * @param textColor 　　   默认文字颜色
     */
    private void addViewForLayout(LinearLayout l, ImageView imageView, int resid, TextView textView, String title, int textColor, Context context) {
        //给线性布局添加垂直属性
        l.setOrientation(LinearLayout.VERTICAL);

        //给图片设置资源图片
        imageView.setImageResource(resid);

        //LinearLayout布局参数设置
        lp = new LinearLayout.LayoutParams(dp2px(22), dp2px(22));
        // Margins are converted from dp, e.g. 4 dp at density 3.0 becomes 12 px.
        lp.topMargin = dp2px(4);
        lp.gravity = Gravity.CENTER;
        //把image添加到线性布局上
        l.addView(imageView, lp);

        //文字布局参数,设置权重
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        // The label gets height 0 with weight 1, so it fills whatever height the 22 dp icon and
        // its margins leave, and its gravity centers the text in that space.
        lp.bottomMargin = dp2px(4);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        // The value is taken in scaled-pixel units, so it follows the user's font size setting.
        textView.setTextSize(12);
        textView.setTextColor(textColor);
        l.addView(textView, lp);
    }

    private int dp2px(int value) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 22 dp at density 2.75 is 60.5, plus 0.5
        // gives 61 px.
        return (int) (value * scale + 0.5f);
    }

    /**
     * 　初始化视图属性设置，  此处获得xml中设置布局属性的值给对应资源赋值
     * <p>
     * 属性中有5个属性
     * <p>
     * 当前类的属性匹配： 　　　可见： 【TabBar】
     * <attr name="bgColor" format="color" /> 【背景颜色】
     * <attr name="normalColor" format="color" />　【默认颜色】
     * <attr name="selectColor" format="color" /> 【选中的颜色】
     * <attr name="normalDrawable" format="reference" />【默认图片】
     * <attr name="selectDrawable" format="reference" />【选中的图片】
     * <p>
     * <p>
     * 子类编号匹配【styleable】
     * 0=bgColor
     * 1=normalColor
     * 2=selectColor
     * 3=normalDrawable
     * 4=selectDrawable
     */
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取属性id号ｘｍｌ配置的　reference．color等
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabBar);
        //根据子类id拿到配置在xml里面的属性参数的具体值
        bgColor = array.getColor(R.styleable.TabBar_bgColor, 0);
        // A missing color attribute falls back to 0, which is fully transparent.
        normalColor = array.getColor(R.styleable.TabBar_normalColor, 0);
        selectColor = array.getColor(R.styleable.TabBar_selectColor, 0);
        //Drawable
        normalDrawable = array.getDrawable(R.styleable.TabBar_normalDrawable);
        selectDrawable = array.getDrawable(R.styleable.TabBar_selectDrawable);
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        array.recycle();

    }

    /**
     * 初始化点击监听事件
     */
    private void initEvent() {
        //获取线性布局中子控件的个数
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            //线性布局添加点击事件
            //一般情况给线性布局添加的点击事件好点，如果给控件添加事件的话，点击Layout空白处点击不了
            child.setOnClickListener(this);
        }

    }


    /**
     * 线性布局以及孩子的监听事件
     */
    @Override
    public void onClick(View v) {
        // The tab is found by identity comparison; a view that is not one of the containers
        // changes nothing and notifies no one.
        for (int i = 0; i < getChildCount(); i++) {
            //循环判断
            if (v == getChildAt(i)) {
                // Restyling comes before the callback, so the listener runs with the new selection
                // already applied.
                setStateForChild(i);
                //设置监听
                if (listener != null) {
                    listener.onClick(i);
                }
            }
        }
    }

    /**
     * 给外部留一个接口用于监听事件
     */
    public void setOnBottomNavigationBarClickListener(OnBottomNavigationBarClickListener listener) {
        // Only one listener is kept: a later call replaces the earlier one, and null stops
        // forwarding.
        this.listener = listener;

    }

    /**
     * 本控件的点击事件监听
     */
    public interface OnBottomNavigationBarClickListener {
        public void onClick(int position);
    }


    /**
     * 设置某一个控件的状态（被选中状态）
     *
     * @param position 设置position位置为选中状态
     */
    @SuppressLint("NewApi")
    public void setStateForChild(int position) {
        // A position outside 0 to childCount-1 leaves every tab in its normal look; getChildAt(0)
        // and (1) depend on addViewForLayout adding the icon before the text.
        for (int i = 0; i < getChildCount(); i++) {
            //获取线性布局容器
            LinearLayout child = (LinearLayout) getChildAt(i);
            //获取子对象（图片imageview）
            ImageView imageview = (ImageView) child.getChildAt(0);
            //获取子对象（textview）
            TextView textView = (TextView) child.getChildAt(1);
            //对比当前点击的位置
            if (position == i) {
                // setBackground needs API level 16; the NewApi lint check is suppressed for it on
                // this method.
                child.setBackground(selectDrawable);

                imageview.setImageResource(imagerSelect[i]);
                textView.setTextColor(selectColor);
            } else {
                child.setBackground(normalDrawable);

                imageview.setImageResource(imagerNormal[i]);
                textView.setTextColor(normalColor);
            }
        }

    }


}
