/*
 * Shows a speech-bubble popup in its own panel window above an anchor view, holding a title, an
 * optional subtitle and a dismiss strip with a cross on its right side. show sets the bubble's
 * text, measures it, reads the anchor's screen position and adds the bubble through WindowManager.
 * updatePosition moves the window when the anchor moves, and dismiss removes it. BubbleView
 * reports taps through the inner dismissListener, which removes the popup and then forwards the
 * result to the listener set from outside. The showing flag is shared state that keeps each add
 * paired with at most one remove.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class EmailSuggestPopup {
    /**
     * Single view reused by every show call; its text and measured size are replaced each time.
     */
    private final BubbleView bubble;
    /**
     * Screen position of the anchor's top-left corner in pixels, as last read; updatePosition
     * compares against this and the next field to skip unchanged positions.
     */
    private int anchorX;
    private int anchorY;
    private WindowManager windowManager;
    private Context context;
    /**
     * True from show until dismiss, and guards removeViewImmediate so only a view added here is
     * removed.
     */
    private boolean showing;
    private String title;
    private String subtitle;
    /**
     * Outside callback; while it is null, taps on the bubble do nothing at all, not even close the
     * popup.
     */
    private DismissListener listener;
    /**
     * dismiss runs before the outside listener so that a popup shown again from inside onDismiss
     * stays up; in the other order, the trailing dismiss would remove the new window.
     */
    private final DismissListener dismissListener = new DismissListener() {
        @Override
        public void onDismiss(boolean suggestion) {
            if (listener != null) {
                dismiss();
                listener.onDismiss(suggestion);
            }
        }
    };

    /**
     * The context must provide the window service; the bubble is wired to dismissListener once,
     * here.
     */
    public EmailSuggestPopup(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.bubble = new BubbleView(context);
        this.bubble.setListener(this.dismissListener);
    }

    /**
     * Puts the bubble's bottom at the anchor's top, then lowers it by half the arrow height so the
     * arrow tip overlaps the anchor. Example: anchorY 500, measured height 112 and arrowHeight 32
     * give y = 500 - 112 + 16 = 404. It needs the bubble to be measured first.
     */
    private int calculateY() {
        return this.anchorY - this.bubble.getMeasuredHeight() + this.bubble.getArrowHeight() / 2;
    }

    /**
     * Centers the bubble horizontally over the anchor. Example: anchorX 100, anchor width 300 and
     * bubble width 200 give offset 150 - 100 = 50, so x is 150; a bubble wider than the anchor
     * gets a negative offset.
     */
    private int calculateX(View anchor) {
        int offset = anchor.getMeasuredWidth() / 2 - this.bubble.getMeasuredWidth() / 2;
        return this.anchorX + offset;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * showing is cleared before the removal, so a popup whose removal throws is still marked
     * hidden; the exception is logged rather than rethrown.
     */
    public void dismiss() {
        if (this.showing) {
            this.showing = false;

            try {
                this.windowManager.removeViewImmediate(this.bubble);
            } catch (Exception e) {
                Log.e("EmailValidator", "Tried to dismiss invalid popup");
            }
        }

    }

    public void setBorderColor(int color) {
        this.bubble.setBorderColor(color);
    }

    /**
     * Any popup already shown is removed first. The anchor must be attached to a window, because
     * its window token and its screen location are used below.
     */
    public void show(View anchor, String title, String subtitle) {
        if (this.showing) {
            this.dismiss();
        }

        this.showing = true;
        this.title = title;
        this.subtitle = subtitle;
        // Text bounds must be set before measuring, because onMeasure sizes the bubble from them.
        // title must not be null; subtitle may be.
        this.bubble.setText(title, subtitle);
        // onMeasure ignores both arguments, so this call only computes the size and bubbleRect
        // from the text bounds; calculateX and calculateY below read that measured size.
        this.bubble.measure(-2, -2);
        int[] location = new int[2];
        // Screen coordinates are paired with TOP and LEFT gravity so that x and y act as absolute
        // offsets.
        anchor.getLocationOnScreen(location);
        this.anchorX = location[0];
        this.anchorY = location[1];
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.packageName = this.context.getPackageName();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // The anchor's window token makes the popup a panel attached to the anchor's window.
        params.token = anchor.getWindowToken();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        params.setTitle("PopupWindow:" + Integer.toHexString(this.hashCode()));
        params.windowAnimations = android.R.style.Animation_Dialog;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = this.calculateX(anchor);
        params.y = this.calculateY();
        // All listed flags are cleared, then two are set. NOT_FOCUSABLE leaves focus and the soft
        // keyboard with the window underneath, while touches still reach the bubble because
        // NOT_TOUCHABLE stays cleared; LAYOUT_NO_LIMITS lets a negative x stay in place.
        params.flags &= ~(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        this.windowManager.addView(this.bubble, params);
    }

    /**
     * The caller passes the anchor's current screen location. Nothing happens while hidden or when
     * the location is unchanged; the params read back are the ones added in show.
     */
    public void updatePosition(View anchor, int[] location) {
        if (this.showing && (this.anchorX != location[0] || this.anchorY != location[1])) {
            this.anchorX = location[0];
            this.anchorY = location[1];
            int x = this.calculateX(anchor);
            int y = this.calculateY();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.bubble.getLayoutParams();
            // A moved anchor can still yield the same coordinates, in which case the window update
            // is skipped.
            if (params.x != x || params.y != y) {
                params.x = x;
                params.y = y;
                this.windowManager.updateViewLayout(this.bubble, params);
            }

        }
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return this.showing;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setFillColor(int fillColor) {
        this.bubble.setFillColor(fillColor);
    }

    public void setTitleColor(int titleColor) {
        this.bubble.setTitleColor(titleColor);
    }

    public void setSubtitleColor(int color) {
        this.bubble.setSubtitleColor(color);
    }

    public void setDismissColor(int color) {
        this.bubble.setDismissColor(color);
    }

    /**
     * suggestion is true for a tap on the text area while a subtitle is set, and false for a tap
     * on the dismiss strip.
     */
    public interface DismissListener {
        void onDismiss(boolean suggestion);
    }

    /**
     * Draws a rectangular body with a downward arrow and a dismiss strip, and turns taps into
     * DismissListener calls.
     */
    static class BubbleView extends View {
        private final float density;
        private final Rect titleBounds = new Rect();
        private final Rect subtitleBounds = new Rect();
        /**
         * Body rectangle, inset by the stroke width and excluding the arrow; it is set in
         * onMeasure and read by onDraw and onTouchEvent.
         */
        private final RectF bubbleRect = new RectF();
        private final Path path = new Path();
        private final Paint fillPaint = new Paint();
        private final Paint titlePaint;
        private final Paint subtitlePaint;
        private final int arrowHeight;
        private final int arrowWidth;
        private final int dismissWidth;
        private final int padding;
        private final float strokeWidth;
        private final int minHeight;
        private int borderColor;
        private int fillColor;
        private int dismissColor;
        private String title;
        private String subtitle;
        private DismissListener listener;

        private BubbleView(Context context) {
            super(context);
            // Each dimension below is a dp value times density, cast to whole pixels. Example:
            // density 2.0 gives arrowHeight 32, arrowWidth 28, dismissWidth 80, padding 16,
            // strokeWidth 4 and minHeight 104.
            this.density = context.getResources().getDisplayMetrics().density;
            this.fillPaint.setStrokeJoin(Paint.Join.MITER);
            this.fillPaint.setStrokeCap(Paint.Cap.SQUARE);
            this.fillPaint.setAntiAlias(true);
            this.titlePaint = new TextPaint();
            this.titlePaint.setTextSize((int) (16.0F * this.density));
            this.titlePaint.setColor(Color.BLACK);
            this.titlePaint.setTextAlign(Paint.Align.CENTER);
            this.subtitlePaint = new TextPaint();
            this.subtitlePaint.setTextSize((int) (16.0F * this.density));
            this.subtitlePaint.setColor(0xFF7F7FFF);
            this.arrowHeight = (int) (16.0F * this.density);
            this.arrowWidth = (int) (14.0F * this.density);
            this.dismissWidth = (int) (40.0F * this.density);
            this.padding = (int) (8.0F * this.density);
            this.strokeWidth = (int) (2.0F * this.density);
            this.minHeight = (int) (52.0F * this.density);
            this.borderColor = Color.RED;
            this.fillColor = Color.WHITE;
            this.dismissColor = 0xFFAAAAAA;
        }

        public int getArrowHeight() {
            return this.arrowHeight;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setListener(DismissListener listener) {
            this.listener = listener;
        }

        /**
         * A null subtitle zeroes subtitleBounds, so onMeasure adds neither width nor height for it
         * and onDraw uses the title-only layout.
         */
        public void setText(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
            this.titlePaint.getTextBounds(title, 0, title.length(), this.titleBounds);
            if (subtitle != null) {
                this.subtitlePaint.getTextBounds(subtitle, 0, subtitle.length(), this.subtitleBounds);
            } else {
                this.subtitleBounds.set(0, 0, 0, 0);
            }

        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public void setTitleColor(int titleColor) {
            this.titlePaint.setColor(titleColor);
        }

        public void setSubtitleColor(int color) {
            this.subtitlePaint.setColor(color);
        }

        public void setDismissColor(int color) {
            this.dismissColor = color;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            this.path.reset();
            // The arrow base spans right / 2 plus or minus half arrowWidth on the body's bottom
            // edge. Its tip sits one stroke width above the view's bottom, so the border is not
            // cut off; the path then runs around the rectangle.
            this.path.moveTo((this.bubbleRect.right - this.arrowWidth) / 2.0F, this.bubbleRect.bottom);
            this.path.lineTo(this.bubbleRect.centerX(), this.getMeasuredHeight() - this.strokeWidth);
            this.path.lineTo((this.bubbleRect.right + this.arrowWidth) / 2.0F, this.bubbleRect.bottom);
            this.path.lineTo(this.bubbleRect.right, this.bubbleRect.bottom);
            this.path.lineTo(this.bubbleRect.right, this.bubbleRect.top);
            this.path.lineTo(this.bubbleRect.left, this.bubbleRect.top);
            this.path.lineTo(this.bubbleRect.left, this.bubbleRect.bottom);
            this.path.close();
            // Fill, then divider, then border, so the border lies over the fill and the ends of
            // the divider.
            this.fillPaint.setColor(this.fillColor);
            this.fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.path, this.fillPaint);
            this.fillPaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setStrokeWidth((int) (1.0F * this.density));
            this.fillPaint.setColor(this.dismissColor);
            // Vertical divider, dismissWidth in from the body's right edge, that marks off the
            // dismiss strip.
            canvas.drawLine(this.bubbleRect.right - this.dismissWidth, this.bubbleRect.top, this.bubbleRect.right - this.dismissWidth, this.bubbleRect.bottom, this.fillPaint);
            this.fillPaint.setStrokeWidth(this.strokeWidth);
            this.fillPaint.setColor(this.borderColor);
            canvas.drawPath(this.path, this.fillPaint);
            // With no subtitle, the centered title is vertically centered in the body. Example:
            // top 4, height 72 and title height 30 put the baseline at 4 + (72 + 30) / 2 = 55. Its
            // x is the middle of the area left of the strip.
            if (this.subtitle == null) {
                canvas.drawText(this.title, (this.bubbleRect.width() - this.dismissWidth) / 2.0F, this.bubbleRect.top + (this.bubbleRect.height() + this.titleBounds.height()) / 2.0F, this.titlePaint);
            } else {
                // With a subtitle, the title sits one padding below the top, and the subtitle is
                // drawn left-aligned beneath it.
                canvas.drawText(this.title, (this.bubbleRect.width() - this.dismissWidth) / 2.0F, this.padding + this.bubbleRect.top + this.titleBounds.height() - this.titlePaint.descent(), this.titlePaint);
                canvas.drawText(this.subtitle, this.padding, this.padding + this.bubbleRect.top + this.titleBounds.height() + this.subtitleBounds.height() - this.subtitlePaint.descent(), this.subtitlePaint);
            }

            // Thicker stroke for the two cross lines.
            this.fillPaint.setStrokeWidth((int) (4.0F * this.density));
            this.fillPaint.setColor(this.dismissColor);
            // The cross spans a third of the dismiss width. Example: dismissWidth 120 gives
            // crossSize 40, starting 40 pixels into the strip, less a quarter of the stroke width.
            int crossSize = this.dismissWidth / 3;
            int crossX = (int) (this.bubbleRect.right - this.dismissWidth + (this.dismissWidth - crossSize) / 2 - this.strokeWidth / 4.0F);
            // Example: top 4, height 72 and crossSize 26 give crossY = (4 + 72 - 26) / 2 = 25.
            int crossY = (int) ((this.bubbleRect.top + this.bubbleRect.height() - crossSize) / 2.0F);
            canvas.drawLine(crossX, crossY, crossX + crossSize, crossY + crossSize, this.fillPaint);
            canvas.drawLine(crossX, crossY + crossSize, crossX + crossSize, crossY, this.fillPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width is the dismiss strip, the wider text, two paddings and two strokes. Height is
            // the larger of minHeight and the texts, paddings and arrow, plus two strokes. Example
            // at density 2 with a 200 by 30 title and no subtitle: width 80 + 200 + 32 + 8 = 320,
            // and height max(104, 94) + 8 = 112.
            int textWidth = Math.max(this.titleBounds.width(), this.subtitleBounds.width());
            int width = this.dismissWidth + textWidth + this.padding * 2 + (int) (2.0F * this.strokeWidth);
            int height = Math.max(this.minHeight, this.titleBounds.height() + this.subtitleBounds.height() + this.padding * 2 + this.arrowHeight) + (int) (2.0F * this.strokeWidth);
            // For that example, the body is (4, 4, 316, 76): the arrow takes the bottom 32 pixels
            // below it.
            this.bubbleRect.set(this.strokeWidth, this.strokeWidth, width - this.strokeWidth, height - this.arrowHeight - this.strokeWidth);
            this.setMeasuredDimension(width, height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean handled = true;
            // Only ACTION_UP is handled here; every other action goes to the default View handling.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    float x = event.getX();
                    float y = event.getY();
                    // The hit test uses the body's width and height measured from 0, so taps on
                    // the arrow fall outside it. Example: a width of 320 with dismissWidth 80
                    // makes x from 240 up the dismiss strip.
                    if (y >= 0.0F && y < this.bubbleRect.height() && x >= 0.0F && x < this.bubbleRect.width()) {
                        if (this.listener != null) {
                            if (x < this.getMeasuredWidth() - this.dismissWidth) {
                                // A tap on the text area while there is no subtitle is consumed
                                // but reports nothing.
                                if (this.subtitle != null) {
                                    this.listener.onDismiss(true);
                                }
                            } else {
                                this.listener.onDismiss(false);
                            }
                        }
                    } else {
                        // Returning false leaves touches outside the body unhandled.
                        handled = false;
                    }
                    break;
                default:
                    handled = super.onTouchEvent(event);
            }

            return handled;
        }
    }
}
