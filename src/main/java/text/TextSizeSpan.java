/*
 * A ReplacementSpan that measures and draws its text range at a fixed textSize. getSize and draw
 * both go through createTextPaint, so the measured width and the drawn glyphs use the same copied
 * paint with the new size.
 */
package text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TextSizeSpan extends ReplacementSpan {

    public float textSize;

    public TextSizeSpan(float textSize) {
        this.textSize = textSize;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        Paint paint1 = createTextPaint(paint);
        Paint.FontMetricsInt metrics = paint1.getFontMetricsInt();
        // aboveY is the middle of the resized glyph box at baseline y, and belowY is the middle of
        // the line. With ascent -20, descent 5, y 100, top 70 and bottom 110, that gives 92 and
        // 90, so the text is drawn at 98 to centre it.
        int aboveY = ( metrics.ascent + y + metrics.descent + y)/2;
        int belowY = (bottom +  top)/2;
        canvas.drawText(charSequence.toString(), x, (y - (aboveY - belowY)), paint1);

    }

    public final TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(this.textSize);
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt f) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // The width is truncated to an int, and the font metrics argument f is not filled in.
        return (int) textPaint.measureText(subSequence.toString());
    }


}
