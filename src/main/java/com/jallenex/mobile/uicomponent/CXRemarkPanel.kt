/*
 * Builds a remark box from an inflated layout: an optional leading icon, an optional title,
 * HTML-formatted content whose links report to a listener, optional extra content rows cut from
 * one string, and top and bottom shadows. initView inflates the layout and caches the child views;
 * the XML constructor then reads styleable attributes and feeds them to the public setters in a
 * fixed order. That order matters because several setters only store a value that a later call
 * reads: bold colour before content, split string and content icon before multiple content, and
 * custom icon or background before the panel type. Link clicks look up the listener on the
 * binding at click time, so it can be attached after the content is set.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxRemarkPanelBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import lr.cx_com_mob_ui_component.R

class CXRemarkPanel : LinearLayout {


    /**
     * RES_ID_NULL (-1) is the sentinel for "no resource given"; the type codes 0 to 5 are mapped
     * to an icon and a background colour in setRemarkPanelType.
     */
    companion object {
        const val RES_ID_NULL = -1

        const val REMARK_PANEL_TYPE_NORMAL = 0
        const val REMARK_PANEL_TYPE_WARNING = 1
        const val REMARK_PANEL_TYPE_ERROR = 2
        const val REMARK_PANEL_TYPE_SUCCESS = 3
        const val REMARK_PANEL_TYPE_Reminder = 4
        const val REMARK_PANEL_TYPE_TIPS = 5
    }

    /**
     * Assigned first thing in initView; every other method depends on it being set.
     */
    private lateinit var mContext: Context

    /**
     * Besides the cached views, the binding also holds the event listener that the hyperlink
     * callbacks read.
     */
    private var mBinding: CxRemarkPanelBinding? = null

    private var mRlRemarkPanel: RelativeLayout? = null
    private var mCtvRemarkPanelTitle: CustomTextView? = null
    private var mCtvRemarkPanelContent: CustomTextView? = null
    private var mIvRemarkPanelIcon: ImageView? = null
    private var mVRemarkPanelTopShadow: View? = null
    private var mVRemarkPanelBottomShadow: View? = null
    private var mLlTextContentHolder: LinearLayout? = null
    /**
     * Delimiter used by setRemarkPanelMultipleContent; while it is null or empty, that method adds
     * nothing.
     */
    private var splitStr: String? = null

    /**
     * remark panel icon resId
     */
    private var mCustomizedIconResId = RES_ID_NULL

    /**
     * remark panel background resId
     */
    private var mCustomizedBgResId = RES_ID_NULL

    /**
     * Read by the HTML formatter when content is set, so changing it later does not recolour text
     * already shown.
     */
    private var textBoldColor = -1

    /**
     * remark panel content icon resId
     */
    private var mIvRemarkPanelContentIcon = RES_ID_NULL

    /**
     * padding px
     */
    private var mPaddingTopPx: Int = 0
    /**
     * Defaults come from initView and may be replaced by XML attributes in initAttributes.
     */
    private var mPaddingBottomPx: Int = 0
    private var mPaddingStartPx: Int = 0
    private var mPaddingEndPx: Int = 0

    /**
     * Nothing beyond inflation runs here, so the padding defaults are stored but not applied, and
     * no type icon or background is set until the setters are called.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    /**
     * Inflation must come before attribute handling because every setter writes to the cached
     * child views.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        initAttributes(context, attrs)


    }

    /**
     * Inflates the layout into this view and caches its children, then stores default paddings in
     * pixels: 8dp top and bottom, 16dp start, 0 end.
     */
    private fun initView(context: Context) {
        mContext = context

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cx_remark_panel, this, true)
        val binding = mBinding

        mRlRemarkPanel = binding?.rlRemarkPanel
        mCtvRemarkPanelTitle = binding?.ctvRemarkPanelTitle
        mCtvRemarkPanelContent = binding?.ctvRemarkPanelContent
        mIvRemarkPanelIcon = binding?.ivRemarkPanelIcon
        mVRemarkPanelTopShadow = binding?.vRemarkPanelTopShadow
        mVRemarkPanelBottomShadow = binding?.vRemarkPanelBottomShadow
        mLlTextContentHolder = binding?.llTextContentHolder

        mPaddingTopPx = CommonUtils.dp2px(mContext, 8f)
        mPaddingBottomPx = CommonUtils.dp2px(mContext, 8f)
        mPaddingStartPx = CommonUtils.dp2px(mContext, 16f)
        mPaddingEndPx = CommonUtils.dp2px(mContext, 0f)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // The typed array is recycled at the end, so every attribute read must happen before that.
        val attributeArray = context.obtainStyledAttributes(attrs, lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel)
        // Must precede setRemarkPanelContent, which passes textBoldColor to the formatter at that
        // moment; -1 is the fallback when the attribute is absent.
        setRemarkBoldColor(attributeArray.getColor(lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelBoldColor,-1))
        setRemarkPanelEnableTextClickable(
            attributeArray.getBoolean(
                lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelEnableTextClickable,
                false
            )
        )

        setRemarkPanelTitle(attributeArray.getString(lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelTitle))
        setRemarkPanelContent(attributeArray.getString(lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelContent))
        // When the attribute is absent, the row icon falls back to icon_notification_dot rather
        // than RES_ID_NULL.
        setRemarkPanelContentIconSrc(attributeArray.getResourceId(R.styleable.CXRemarkPanel_remarkPanelContentIconSrc,R.drawable.icon_notification_dot))
        // The split string and the content icon are set before the multiple content, because that
        // method returns early while splitStr is null and builds its rows with the stored icon.
        setRemarkPanelMultipleSplitStr(attributeArray.getString(lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelMultipleSplitStr))
        setRemarkPanelMultipleContent(attributeArray.getString(lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelMultipleContent))

        // The custom icon and background are recorded before setRemarkPanelType, so the type's
        // defaults only fill in what the layout did not customise.
        setRemarkPanelIconSrc(
            attributeArray.getResourceId(
                lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelIconSrc,
                RES_ID_NULL
            )
        )
        setRemarkPanelBackground(
            attributeArray.getResourceId(
                lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelBackground,
                RES_ID_NULL
            )
        )
        setRemarkPanelType(
            attributeArray.getInteger(
                lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelType,
                REMARK_PANEL_TYPE_NORMAL
            )
        )
        setRemarkPanelShowTopShadow(
            attributeArray.getBoolean(
                lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelShowTopShadow,
                false
            )
        )
        setRemarkPanelShowBottomShadow(
            attributeArray.getBoolean(
                lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelShowBottomShadow,
                false
            )
        )

        // Each padding falls back to the initView value; with no padding attributes the result is
        // start 16dp, top 8dp, end 0, bottom 8dp, converted to pixels.
        mPaddingTopPx = attributeArray.getDimensionPixelOffset(
            lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelPaddingTop,
            mPaddingTopPx
        )
        mPaddingBottomPx = attributeArray.getDimensionPixelOffset(
            lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelPaddingBottom,
            mPaddingBottomPx
        )
        mPaddingStartPx = attributeArray.getDimensionPixelOffset(
            lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelPaddingStart,
            mPaddingStartPx
        )
        mPaddingEndPx = attributeArray.getDimensionPixelOffset(
            lr.cx_com_mob_ui_component.R.styleable.CXRemarkPanel_remarkPanelPaddingEnd,
            mPaddingEndPx
        )
        // Padding is applied only here, once all four values are resolved.
        setRemarkPanelPadding(mPaddingStartPx, mPaddingTopPx, mPaddingEndPx, mPaddingBottomPx)

        attributeArray.recycle()
    }


    /**
     * Remark Panel初始化时，Layout设置的背景资源
     */
    private fun applyRemarkPanelBackground(bgResId: Int) {
        // With the sentinel, the current background is left unchanged.
        if (bgResId != RES_ID_NULL) {
            mRlRemarkPanel?.setBackgroundResource(bgResId)
        }
    }

    /**
     * Remark Panel初始化时，Layout设置的头部icon资源.如果未设置资源，则不显示
     */
    private fun applyRemarkPanelIconSrc(iconResId: Int) {
        // With the sentinel the icon is removed from layout entirely rather than left blank.
        if (iconResId == RES_ID_NULL) {
            mIvRemarkPanelIcon?.visibility = View.GONE
        } else {
            mIvRemarkPanelIcon?.visibility = View.VISIBLE
            mIvRemarkPanelIcon?.setImageResource(iconResId)
        }
    }

    /**
     * Only stores the colour; content set afterwards picks it up.
     */
    fun setRemarkBoldColor(textBoldColor: Int) {
        this.textBoldColor = textBoldColor
    }

    /**
     * Recording the id stops later setRemarkPanelType calls from replacing the background; passing
     * RES_ID_NULL lets the type choose again but does not undo the current background.
     */
    fun setRemarkPanelBackground(resId: Int) {
        mCustomizedBgResId = resId
        applyRemarkPanelBackground(resId)
    }

    /**
     * 代码中设置的事件监听
     */
    fun setRemarkPanelEventListener(listener: RemarkPanelEventListener) {
        // Stored on the binding, where both hyperlink callbacks read it on every click.
        mBinding?.remarkPanelEventListener = listener
    }

    /**
     * Tapping the content forwards to this panel's own click listener through callOnClick; passing
     * false adds nothing and does not remove a listener set earlier.
     */
    fun setRemarkPanelEnableTextClickable(enableTextClickable: Boolean) {
        if (enableTextClickable) {
            mCtvRemarkPanelContent?.setOnClickListener { callOnClick() }
        }
    }

    /**
     * Null and empty titles are both hidden with GONE, because TextUtils.isEmpty treats null as
     * empty.
     */
    fun setRemarkPanelTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mCtvRemarkPanelTitle?.text = title
            mCtvRemarkPanelTitle?.visibility = View.VISIBLE
        } else {
            mCtvRemarkPanelTitle?.visibility = View.GONE
        }
    }

    /**
     * Only stores the id; rows added by earlier setRemarkPanelMultipleContent calls keep the icon
     * they were built with.
     */
    fun setRemarkPanelContentIconSrc(resId: Int) {
        mIvRemarkPanelContentIcon = resId
    }

    fun setRemarkPanelContentTextColor(color: Int) {
        mCtvRemarkPanelContent?.setTextColor(color)
    }

    /**
     * Formats the content with bold highlight typeface and colour, and routes link taps to the
     * listener; empty or null content hides the view.
     */
    fun setRemarkPanelContent(content: String?) {
        val callback = object : BasicHyperlinkCallback {
            override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                // A null dataMobileUse reaches the listener as an empty string.
                mBinding?.remarkPanelEventListener?.onHyperLinkClick(
                    this@CXRemarkPanel,
                    url,
                    dataMobileUse ?: "",
                    highlightText
                )
            }
        }

        // LinkMovementMethod is required for the link spans to respond to taps.
        mCtvRemarkPanelContent?.setMovementMethod(LinkMovementMethod.getInstance())
        if (!TextUtils.isEmpty(content)) {
            // The non-null assertion holds because TextUtils.isEmpty returns true for null.
            HTMLLinkFormatter(mContext, content!!, mCtvRemarkPanelContent, true)
                .setChangeBoldTextFace(true)
                .setHighlightTextTypeface(mContext.getString(R.string.font_bold))
                .setBoldTextColor(textBoldColor)
                .setHyperlinkCallback(callback)
                .init()
            mCtvRemarkPanelContent?.visibility = View.VISIBLE
        } else {
            mCtvRemarkPanelContent?.visibility = View.GONE
        }
    }

    fun setRemarkPanelMultipleSplitStr(splitStr: String?) {
        this.splitStr = splitStr
    }

    /**
     * Splits the string and appends one icon-and-text row per piece to the holder; earlier rows
     * are not cleared, so repeated calls accumulate rows.
     */
    fun setRemarkPanelMultipleContent(contentListStr:String?) {
        // Without a delimiter the method does nothing, even when the content is non-null.
        if (splitStr == null || splitStr!!.isEmpty()) {
            return
        }
        // Example: "A||B" split on "|" gives "A", "", "B", which produces three rows, the middle
        // one hidden.
        val contentList = contentListStr?.split(splitStr!!)
        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (contentList != null && contentList.isNotEmpty()) {
            for (s in contentList) {
                // With a null root, the layout_ attributes on the row's root are not applied, so
                // the holder gives the row default layout params.
                val view: View = mInflater.inflate(R.layout.layout_text_view, null)
                val ivContentIcon = view.findViewById<ImageView>(R.id.ivContentIcon)
                val ivContentText = view.findViewById<TextView>(R.id.ctvRemarkPanelContent)
                val callback = object : BasicHyperlinkCallback {
                    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                        mBinding?.remarkPanelEventListener?.onHyperLinkClick(
                            this@CXRemarkPanel,
                            url,
                            dataMobileUse ?: "",
                            highlightText
                        )
                    }
                }

                ivContentText?.setMovementMethod(LinkMovementMethod.getInstance())
                if (!TextUtils.isEmpty(s)) {
                    HTMLLinkFormatter(mContext, s, ivContentText, true)
                        .setChangeBoldTextFace(true)
                        .setHighlightTextTypeface(mContext.getString(R.string.font_bold))
                        .setBoldTextColor(textBoldColor)
                        .setHyperlinkCallback(callback)
                        .init()
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
                // Uses whatever content icon id is stored at the time of this call.
                if (mIvRemarkPanelContentIcon != RES_ID_NULL) {
                    ivContentIcon?.setImageResource(mIvRemarkPanelContentIcon)
                    ivContentIcon?.visibility = View.VISIBLE
                } else {
                    ivContentIcon?.visibility = View.GONE
                }
                // Rows are added even when hidden, so the holder's child count always equals the
                // number of split pieces.
                mLlTextContentHolder?.addView(view)

            }
        }
    }

    /**
     * 设置Remark Panel 图表
     *
     * @param resId 当定制的icon资源为 [.RES_ID_NULL] 时，应用默认的icon
     */
    fun setRemarkPanelIconSrc(resId: Int) {
        // Recording the id makes later type changes keep this icon; passing RES_ID_NULL hides the
        // icon and lets the type set one again.
        mCustomizedIconResId = resId
        applyRemarkPanelIconSrc(resId)
    }

    /**
     * 设置Remark Panel不同类型的底色以及icon, 定制资源id不为[.RES_ID_NULL]时，不进行设置
     */
    fun setRemarkPanelType(type: Int) {
        // These starting values are the normal type's, so an unrecognised type code falls back to
        // the normal icon and a white background.
        var iconId = R.drawable.icon_general_information_black
        var bgResId = R.color.cx_white

        when (type) {
            REMARK_PANEL_TYPE_NORMAL -> {
                iconId = R.drawable.icon_general_information_black
                bgResId = R.color.cx_white
            }
            REMARK_PANEL_TYPE_WARNING -> {
                iconId = R.drawable.icon_general_alert
                bgResId = R.color.cx_white
            }
            REMARK_PANEL_TYPE_ERROR -> {
                iconId = R.drawable.icon_general_error
                bgResId = R.color.cx_remark_msg_bg_red
            }

            REMARK_PANEL_TYPE_SUCCESS -> {
                iconId = R.drawable.icon_general_tick_green
                bgResId = R.color.cx_remark_msg_bg_green
            }
            REMARK_PANEL_TYPE_Reminder ->{
                iconId = R.drawable.icon_general_reminder
                bgResId = R.color.cx_white
            }

            REMARK_PANEL_TYPE_TIPS ->{
                iconId = R.drawable.icon_tips_light_bulb
                bgResId = R.color.cx_clay
            }

        }

        // A customised icon or background wins over the type defaults; only the unset ones are
        // applied.
        if (mCustomizedIconResId == RES_ID_NULL) {
            applyRemarkPanelIconSrc(iconId)
        }
        if (mCustomizedBgResId == RES_ID_NULL) {
            applyRemarkPanelBackground(bgResId)
        }
    }

    /**
     * Remark Panel底部是否显示阴影
     */
    fun setRemarkPanelShowBottomShadow(isShow: Boolean) {
        mVRemarkPanelBottomShadow?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Remark Panel头部是否显示阴影
     */
    fun setRemarkPanelShowTopShadow(isShow: Boolean) {
        mVRemarkPanelTopShadow?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置Remark Panel 上下左右的内边距，单位：像素
     */
    fun setRemarkPanelPadding(startPx: Int, topPx: Int, endPx: Int, bottomPx: Int) {
        // Padding goes to the inner RelativeLayout, not to this LinearLayout, so a background set
        // on that layout fills the padded area.
        mRlRemarkPanel?.setPadding(startPx, topPx, endPx, bottomPx)
    }

    /**
     * Called for every link tap in the main content and in each multiple-content row, with the
     * panel passed as the source.
     */
    interface RemarkPanelEventListener {
        fun onHyperLinkClick(v: CXRemarkPanel?, url: String?, dataMobileUse: String?, highlightText: String?)
    }
}
