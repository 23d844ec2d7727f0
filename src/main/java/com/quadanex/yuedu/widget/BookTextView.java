package com.quadanex.yuedu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;

/**
 * 将《》中的书名高亮并可点击的 TextView
 */
public class BookTextView extends AppCompatTextView {

    private OnBookClickListener bookClickListener;
    private int highlightColor;

    public BookTextView(Context context) {
        this(context, null);
    }

    public BookTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BookTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        // The super constructor already set the text, before the colour was read.
        setText(getText());
    }

    /**
     * Reads bookNameColor from the BookTextView styleable. Falls back to light_coffee when unset.
     */
    private void initAttributes(AttributeSet attrs) {
        int defaultColor = ContextCompat.getColor(getContext(), R.color.light_coffee);
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BookTextView);
        this.highlightColor = typedArray.getColor(R.styleable.BookTextView_bookNameColor,defaultColor);
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A null text throws here.
        String content = text.toString();
        int start = content.indexOf("《",0);
        int end = content.indexOf("》",start);
        //使用SpannableStringBuilder构建出一个特殊的字符序列
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Each 《 is paired with the next 》 in search order; a 》 before its 《 is passed over. Text
        // lacking either bracket gets no spans.
        while (start != -1 && end != -1) {
            // The name excludes the brackets. For "读《A》", start 1 and end 3 give substring(2, 3) =
            // "A".
            final int nameStart = start + 1;
            final int nameEnd = end;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(highlightColor);
            // end + 1 so the span also covers the closing 》.
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //此处设置 clickable span
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //start + 1 跳过 《 end 是 》
                    if (bookClickListener != null) {
                        // The listener is checked at click time, so it may be set after setText.
                        String bookName = content.substring(nameStart,nameEnd);
                        bookClickListener.onBookNameClick(bookName);
                    }
                }
            }, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = content.indexOf("《",start + 1);
            end = content.indexOf("》",Math.max(end + 1, start));
        }
        super.setText(spannableStringBuilder, type);
        // Without LinkMovementMethod the ClickableSpans never receive clicks. The first time it is
        // set, setMovementMethod calls setText once more so the text is kept as Spannable; later
        // calls pass the same instance and do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnBookClickListener(OnBookClickListener bookClickListener) {
        this.bookClickListener = bookClickListener;
    }

    public interface OnBookClickListener {
        void onBookNameClick(String bookName);
    }
}
