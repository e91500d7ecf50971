package com.android.engine.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;

import com.Miritec.cs.MyCanvas;

/**
 * 本类实现了对图片,文字,图片数字在指定锚点的平移,缩放,旋转,遮罩等效果
 * <p>
 * objects
 * ==============================
 * TRANSFORM_MIRROR 变换镜像式
 * TRANSFORM_MIRROR_ROT180 变换镜像旋转180度式
 * TRANSFORM_MIRROR_ROT270 变换镜像旋转270度式
 * TRANSFORM_MIRROR_ROT90 变换镜像旋转90度式
 * TRANSFORM_NONE 变换无镜像式
 * TRANSFORM_ROT180 变换旋转180度式
 * TRANSFORM_ROT270 变换旋转270度式
 * TRANSFORM_ROT90 变换旋转90度式
 */
public class Render {
    /**
     * Align bottom of image or text.
     */
    public static final int BOTTOM = 32;
    /**
     * Align center of image or text horizontally.
     */
    public static final int HCENTER = 1;
    /**
     * Align left side of image or text.
     */
    public static final int LEFT = 4;
    /**
     * Anchor horizontal center, bottom.
     */
    private static final int H_B = 33;
    /**
     * Anchor horizontal center, top.
     */
    private static final int H_T = 17;
    /**
     * H_V is HCENTER|VCENTER (1|2). L_V is LEFT|VCENTER (4|2) and R_V is RIGHT|VCENTER (8|2). They
     * are built the same way as the public TOP/BOTTOM pairs such as H_T = 1|16.
     */
    private static final int H_V = 3;
    /**
     * Anchor left, bottom.
     */
    private static final int L_B = 36;
    /**
     * Anchor left, top.
     */
    private static final int L_T = 20;
    private static final int L_V = 6;
    /**
     * Anchor right, bottom.
     */
    private static final int R_B = 40;
    /**
     * Anchor right, top.
     */
    private static final int R_T = 24;
    private static final int R_V = 10;
    /**
     * Align right side of image or text.
     */
    public static final int RIGHT = 8;
    /**
     * Align top of image or text.
     */
    public static final int TOP = 16;
    /**
     * Transform mirror.
     */
    public static final byte TRANSFORM_MIRROR = 4;
    /**
     * Transform mirror rotate 180 degrees.
     */
    public static final byte TRANSFORM_MIRROR_ROT180 = 6;
    /**
     * Transform mirror rotate 270 degrees.
     */
    public static final byte TRANSFORM_MIRROR_ROT270 = 7;
    /**
     * Transform mirror rotate 90 degrees.
     */
    public static final byte TRANSFORM_MIRROR_ROT90 = 5;
    /**
     * Do not transform.
     */
    public static final byte TRANSFORM_NONE = 0;
    /**
     * Transform rotate 180 degrees.
     */
    public static final byte TRANSFORM_ROT180 = 2;
    /**
     * Transform rotate 270 degrees.
     */
    public static final byte TRANSFORM_ROT270 = 3;
    /**
     * Transform rotate 90 degrees.
     */
    public static final byte TRANSFORM_ROT90 = 1;
    /**
     * Align center of image or text vertically.
     */
    public static final int VCENTER = 2;
    /**
     * 变换常数表
     */
    public static final byte TRANSFORM_TABLE[][] = new byte[][]{
            new byte[]{0, 1, 2, 3, 4, 5, 6, 7},
            new byte[]{1, 2, 3, 0, 7, 4, 5, 6},
            new byte[]{2, 3, 0, 1, 6, 7, 4, 5},
            new byte[]{3, 0, 1, 2, 5, 6, 7, 4},
            new byte[]{4, 5, 6, 7, 0, 1, 2, 3},
            new byte[]{5, 6, 7, 4, 3, 0, 1, 2},
            new byte[]{6, 7, 4, 5, 2, 3, 0, 1},
            new byte[]{7, 4, 5, 6, 1, 2, 3, 0}
    };
    /**
     * This is one paint shared by every method here. setPaint must be called before any draw, or
     * the first paint access throws NullPointerException. Colour, style and alpha set by one call
     * stay on it for the next call unless that method resets them.
     */
    private static Paint paint;

    public Render() {
    }

    /**
     * 缩放旋转
     *
     * @param canvas    画布，背景图片
     * @param sourImage 旋转的图片
     * @param rotating  旋转的角度
     * @param centerX   旋转中心点X
     * @param centerY   旋转中心点Y
     * @param scale     图片的缩放
     * @param scaleY    y轴的缩放，缩放比例
     */
    public static void Rotating(Canvas canvas, Bitmap sourImage, int rotating, int centerX, int centerY, float scale, float scaleY) {
        // A null bitmap draws nothing, and save() is then skipped too, so no restore() is left
        // owing.
        if (sourImage != null) {
            canvas.save();
            // Rotation and scale share the same pivot, and the image is then centred on that pivot
            // with H_V. The result spins and grows in place around centerX, centerY.
            canvas.rotate(rotating, centerX, centerY);
            canvas.scale(scale, scaleY, centerX, centerY);
            drawImage(canvas, sourImage, centerX, centerY, Render.H_V);
            // This undoes both the rotate and the scale, so later draws on this canvas are
            // untouched.
            canvas.restore();
        }
    }

    /**
     * 显示带透明度的图片，不包括数字的图片，单个图片处理
     *
     * @param Alpha   透明的百分比转换而来
     * @param canvas  画布，背景图片
     * @param bitmap  图片，drawbitmap
     * @param offsetX 图片的起始X
     * @param offsetY 图片的起始Y
     * @param anchor  图片的起始点
     */

    public static void drawAlphaImage(int Alpha, Canvas canvas, Bitmap bitmap, int offsetX, int offsetY, int anchor) {
        // The alpha is set on the shared paint. drawImage puts it back to 255 after drawing, so it
        // affects only this one bitmap.
        paint.setAlpha(Alpha);
        drawImage(canvas, bitmap, offsetX, offsetY, anchor);
    }

    /**
     * 填充ARGB颜色
     *
     * @param canvas 画布，背景图片
     * @param a      透明度
     * @param r      r(Red)
     * @param g      g(Green)
     * @param b      b(Blue)
     */
    public static void drawArgbFill(Canvas canvas, int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }

    /**
     * 填充区域
     *
     * @param canvas 画布，背景图片
     * @param x1     左上角X
     * @param y1     左上角Y
     * @param w      宽度
     * @param h      高度
     * @param color  填充的颜色
     */
    public static void drawFill(Canvas canvas, int x1, int y1, int w, int h, int color) {
        // The colour and style are left on the shared paint. Later stroke calls set their own
        // style, so they do not inherit FILL by accident.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x1, y1, x1 + w, y1 + h, paint);
        // The colour goes back to opaque white after the fill, so the next bitmap or text draw
        // does not pick up the fill colour. The style stays FILL.
        paint.setColor(0xffffffff);
    }

    /**
     * 自定义一个用于画出一个实心圆角矩形
     *
     * @param canvas
     * @param left   矩形左上角x坐标
     * @param top    矩形左上角Y坐标
     * @param width  矩形宽度
     * @param height 矩形高度
     * @param rx     x轴的弧度
     * @param ry     y轴的弧度
     * @param color  填充颜色值
     */
    public static void drawFillRoundRect(Canvas canvas, int left, int top, int width, int height, int rx, int ry, int color) {
        // Right and bottom are left plus width and top plus height, so a 0 width or height gives
        // an empty rectangle.
        RectF oval = new RectF(left, top, left + width, top + height);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(oval, rx, ry, paint);
    }

    /**
     * 显示图片，除数字以外的一个图片处理
     *
     * @param c      画布，背景图片
     * @param img    图片，drawbitmap
     * @param offsetX              图片的起始X
     * @param offsetY              图片的起始Y
     * @param toposition 图片的起始点
     */
    public static void drawImage(Canvas c, Bitmap img, int offsetX, int offsetY, int toposition) {
        if (img != null) {
            // Anchors here are whole combined values, not tested bit by bit. A lone HCENTER or
            // TOP, or any other value, falls to default and is drawn with its top-left at offsetX,
            // offsetY.
            switch (toposition) {
                case H_T://水平中轴，顶部
                    // Half width is rounded down by the shift. For a 15 pixel wide image anchored
                    // at x = 100, drawing starts at 93.
                    offsetX -= img.getWidth() >> 1;
                    break;
                case H_B://水平中轴、底部
                    offsetX -= img.getWidth() >> 1;
                    offsetY -= img.getHeight();
                    break;
                case H_V://水平中轴、垂直中轴
                    offsetX -= img.getWidth() >> 1;
                    offsetY -= img.getHeight() >> 1;
                    break;
                case L_T://左边、上边
                    break;
                case L_B://左边、底部
                    offsetY -= img.getHeight();
                    break;
                case L_V://左边、垂直中轴
                    offsetY -= img.getHeight() >> 1;
                    break;
                case R_T://右边、上边
                    offsetX -= img.getWidth();
                    break;
                case R_B://右边、下边
                    offsetX -= img.getWidth();
                    offsetY -= img.getHeight();
                    break;
                case R_V://右边、垂直中轴
                    offsetX -= img.getWidth();
                    offsetY -= img.getHeight() >> 1;
                    break;
                default:
                    break;
            }
            c.drawBitmap(img, offsetX, offsetY, Render.paint);
            // The alpha goes back to fully opaque after every draw, so a one-off alpha from
            // drawAlphaImage does not leak into later images.
            paint.setAlpha(255);
        }
    }

    /**
     * 显示带透明度的图片，除数字以外的一个图片处理
     *
     * @param Alpha      透明的百分比转换而来
     * @param c      画布，背景图片
     * @param img    图片，drawbitmap
     * @param offsetX              图片的起始X
     * @param offsetY              图片的起始Y
     * @param toposition 图片的起始点
     */
    public static void drawImage1(int Alpha, Canvas c, Bitmap img, int offsetX, int offsetY, int toposition) {
        if (img != null) {
            switch (toposition) {
                case H_T://水平中轴，顶部
                    offsetX -= img.getWidth() >> 1;
                    break;
                case H_B:
                    offsetX -= img.getWidth() >> 1;
                    offsetY -= img.getHeight();
                    break;
                case H_V://水平中轴、垂直中轴
                    offsetX -= img.getWidth() >> 1;
                    offsetY -= img.getHeight() >> 1;
                    break;
                case L_T://左边、上边
                    break;
                case L_B://左边、底部
                    offsetY -= img.getHeight();
                    break;
                case L_V://左边、垂直中轴
                    offsetY -= img.getHeight() >> 1;
                    break;
                case R_T://右边、上边
                    offsetX -= img.getWidth();
                    break;
                case R_B://右边、下边
                    offsetX -= img.getWidth();
                    offsetY -= img.getHeight();
                    break;
                case R_V://右边、垂直中轴
                    offsetX -= img.getWidth();
                    offsetY -= img.getHeight() >> 1;
                    break;
                default:
                    break;
            }
            // The alpha is applied after anchoring and only for this draw.
            paint.setAlpha(Alpha);
            c.drawBitmap(img, offsetX, offsetY, Render.paint);
            // Only the alpha goes back to opaque; the other settings made through setPaint stay.
            paint.setAlpha(255);
        }
    }

    /**
     * 单个图片显示，支持裁剪。图片裁剪
     *
     * @param canvas    画布，背景图片
     * @param img       图片，drawbitmap
     * @param offsetX               图片的起始X
     * @param offsetY               图片的起始Y
     * @param srcX      图片要剪切的左边X
     * @param srcY      图片要剪切的上边Y
     * @param width     图片的宽度
     * @param height    图片的高度
     * @param toposition  图片的起始点
     */
    public static void drawImageClip(Canvas canvas, Bitmap img, int offsetX, int offsetY, int srcX, int srcY, int width, int height, int toposition) {
        if (img != null) {
            // Clipping is done only when the requested cell fits inside the bitmap's own size. If
            // it does not, nothing at all is drawn. Only width and height are checked, not srcX +
            // width.
            boolean bCanClipX = width <= img.getWidth();
            boolean bCanClipY = height <= img.getHeight();
            // Anchoring uses the cell size, not the full bitmap size, so the visible part sits at
            // the anchor.
            switch (toposition) {
                case H_T://水平中轴，上边
                    offsetX -= width >> 1;
                    break;
                case H_B://水平中轴，底部
                    offsetX -= width >> 1;
                    offsetY -= height;
                    break;
                case H_V://水平中轴，垂直中轴
                    offsetX -= width >> 1;
                    offsetY -= height >> 1;
                    break;
                case L_T://左边，上边
                    break;
                case L_B://左边，底部
                    offsetY -= height;
                    break;
                case L_V://左边，垂直中轴
                    offsetY -= height >> 1;
                    break;
                case R_T://右边，上边
                    offsetX -= width;
                    break;
                case R_B://右边，底部
                    offsetX -= width;
                    offsetY -= height;
                    break;
                case R_V://右边，垂直中轴
                    offsetX -= width;
                    offsetY -= height >> 1;
                    break;
                default:
                    break;
            }
            if (bCanClipX && bCanClipY) {
                // The clip limits drawing to the cell on screen. The whole bitmap is then drawn
                // shifted left and up by srcX, srcY, so only the chosen part shows. Example: a
                // cell of width 10 with srcX 30 at offsetX 50 draws the bitmap from x = 20, and
                // only pixels 30 to 39 of it show.
                canvas.save();
                canvas.clipRect((float) offsetX, (float) offsetY, (float) (offsetX + width), (float) (offsetY + height));
                canvas.drawBitmap(img, offsetX - srcX, offsetY - srcY, paint);
                // restore() undoes the cell clip and gives back the clip the caller had set.
                canvas.restore();
            }
        }
    }

    /**
     * 画出 图片数字
     *
     * @param canvas           画布，背景图片
     * @param img              图片，drawbitmap
     * @param value            值
     * @param offsetX                     图片的起始X
     * @param offsetY                     图片的起始Y
     * @param imgNumberWidth   数字图片的每个数字宽度
     * @param imgNumberHeight  数字图片的每个数字高度
     * @param numbsp           数字的间距
     * @param isShowPostiveNum 是否显示正负号
     * @param toposition       图片的起始点
     */
    public static void drawImageNumber(Canvas canvas, Bitmap img, int value, int offsetX, int offsetY,
                                       int imgNumberWidth, int imgNumberHeight, int numbsp,
                                       boolean isShowPostiveNum, int toposition) {
        if (img != null) {
            // Only the absolute value is turned into digits. The sign, if any, comes from separate
            // cells in the same strip. Integer.MIN_VALUE stays negative under abs, so its text
            // starts with '-'. That gives a negative column index.
            String scoreStr = Integer.toString(Math.abs(value));
            int scoresLen = scoreStr.length();

            // scoresLen counts the sign's cell too, so the placement below lines up the whole row.
            if (isShowPostiveNum) {
                scoresLen++;
            }
            // Each cell is also anchored on its own inside drawImageClip. The shift here only
            // moves the first cell so the whole row lines up. Example: 3 cells, width 10,
            // spacing 2, centre anchor: the start moves left by (2*12)>>1 = 12.
            switch (toposition) {
                case H_T:
                case H_B:
                case H_V:
                    offsetX -= ((scoresLen - 1) * (imgNumberWidth + numbsp)) >> 1;
                    break;
                // A lone-bit anchor or any other value draws left to right from offsetX. The left
                // anchors L_T and L_B do the same.
                default:
                    break;
                case L_T:
                case L_B:
                    break;
                // Right anchors move the start left by every gap but the last. The last digit's
                // own right anchor then ends the row at offsetX. L_V is not listed, so it also
                // draws from offsetX.
                case R_T:
                case R_B:
                case R_V:
                    offsetX -= (scoresLen - 1) * (imgNumberWidth + numbsp);
                    break;
            }

            // The strip holds digit d at column d, plus at column 10 and minus at column 11, each
            // imgNumberWidth wide. Zero gets no sign, but the space for one is still kept.
            if (isShowPostiveNum) {
                int saveX = offsetX;
                if (value < 0) {
                    drawImageClip(canvas, img, offsetX, offsetY, imgNumberWidth * 11, 0, imgNumberWidth, imgNumberHeight, toposition);
                } else if (value > 0) {
                    drawImageClip(canvas, img, offsetX, offsetY, imgNumberWidth * 10, 0, imgNumberWidth, imgNumberHeight, toposition);
                }
                // The digits start one cell plus spacing to the right of where the sign went,
                // whether or not a sign was drawn.
                offsetX = saveX + imgNumberWidth + numbsp;
            }
            for (int i = 0; i < scoreStr.length(); i++) {
                // scoreStr.charAt(i) - '0' gives the column 0 to 9 for each digit character.
                drawImageClip(canvas, img, offsetX, offsetY,
                        imgNumberWidth * (scoreStr.charAt(i) - '0'), 0, imgNumberWidth, imgNumberHeight, toposition);
                offsetX += imgNumberWidth + numbsp;
            }

        }
    }

    /**
     * 画出 图片数字
     *
     * @param Alpha            透明的百分比转换而来
     * @param canvas           画布，背景图片
     * @param img              图片，drawbitmap
     * @param value            值
     * @param offsetX                     图片的起始X
     * @param offsetY                     图片的起始Y
     * @param imgNumberWidth   数字图片的每个数字宽度
     * @param imgNumberHeight  数字图片的每个数字高度
     * @param numbsp           数字的间距
     * @param isShowPostiveNum 是否显示正负号
     * @param toposition       图片的起始点
     */
    public static void drawImageNumber1(int Alpha, Canvas canvas, Bitmap img, int value, int offsetX, int offsetY,
                                        int imgNumberWidth, int imgNumberHeight, int numbsp,
                                        boolean isShowPostiveNum, int toposition) {
        // Unlike drawImageNumber, img is not null-checked here. A null img still reaches
        // drawImageClip, which then draws nothing.
        int absValue = Math.abs(value);

        String scoreStr;
        int scoresLen;

        // The alpha stays on the shared paint for the sign and every digit, and goes back to
        // opaque at the end.
        paint.setAlpha(Alpha);
        scoreStr = Integer.toString(absValue);
        scoresLen = scoreStr.length();

        if (isShowPostiveNum) {
            scoresLen++;
        }
        switch (toposition) {
            case H_T:
            case H_B:
            case H_V:
                offsetX -= ((scoresLen - 1) * (imgNumberWidth + numbsp)) >> 1;
                break;
            default:
            case L_T:
            case L_B:
                break;
            case R_T:
            case R_B:
            case R_V:
                offsetX -= (scoresLen - 1) * (imgNumberWidth + numbsp);
                break;
        }

        if (isShowPostiveNum) {
            int saveX = offsetX;
            if (value < 0) {
                drawImageClip(canvas, img, offsetX, offsetY, imgNumberWidth * 11, 0, imgNumberWidth, imgNumberHeight, toposition);
            } else if (value > 0) {
                drawImageClip(canvas, img, offsetX, offsetY, imgNumberWidth * 10, 0, imgNumberWidth, imgNumberHeight, toposition);
            }
            offsetX = saveX + imgNumberWidth + numbsp;
        }

        for (int i = 0; i < scoreStr.length(); i++) {
            drawImageClip(canvas, img, offsetX, offsetY,
                    imgNumberWidth * (scoreStr.charAt(i) - '0'), 0, imgNumberWidth, imgNumberHeight, toposition);
            offsetX += imgNumberWidth + numbsp;
        }

        paint.setAlpha(255);
    }

    /**
     * 缩放显示数字
     *
     * @param canvas           画布，背景图片
     * @param img              图片，drawbitmap
     * @param value            值
     * @param offsetX                     图片的起始X
     * @param offsetY                     图片的起始Y
     * @param imgNumberWidth   数字图片的每个数字宽度
     * @param imgNumberHeight  数字图片的每个数字高度
     * @param scale            图片的缩放大小
     * @param scaleY           y轴的缩放，缩放比例
     * @param pivotX           缩放中心点X
     * @param pivotY           缩放中心点Y
     * @param numbsp           数字的间距
     * @param isShowPostiveNum 是否显示正负号
     * @param toposition       图片的起始点
     */
    public static void drawImageNumber2(Canvas canvas, Bitmap img, int value, int offsetX, int offsetY,
                                        int imgNumberWidth, int imgNumberHeight, float scale, float scaleY,
                                        float pivotX, float pivotY, int numbsp, boolean isShowPostiveNum, int toposition) {
        canvas.save();

        int absValue = Math.abs(value);
        // The scale is set after save() and before any draw, so the sign and digits are all scaled
        // about pivotX, pivotY. restore() removes it.
        canvas.scale(scale, scaleY, pivotX, pivotY);
        String scoreStr;
        int scoresLen;

        scoreStr = Integer.toString(absValue);
        scoresLen = scoreStr.length();

        if (isShowPostiveNum) {
            scoresLen++;
        }
        switch (toposition) {
            case H_T:
            case H_B:
            case H_V:
                offsetX -= ((scoresLen - 1) * (imgNumberWidth + numbsp)) >> 1;
                break;
            default:
            case L_T:
            case L_B:
                break;
            case R_T:
            case R_B:
            case R_V:
                offsetX -= (scoresLen - 1) * (imgNumberWidth + numbsp);
                break;
        }

        if (isShowPostiveNum) {
            int saveX = offsetX;
            if (value < 0) {
                drawImageClip(canvas, img, offsetX, offsetY, imgNumberWidth * 11, 0, imgNumberWidth, imgNumberHeight, toposition);
            } else if (value > 0) {
                drawImageClip(canvas, img, offsetX, offsetY, imgNumberWidth * 10, 0, imgNumberWidth, imgNumberHeight, toposition);
            }
            offsetX = saveX + imgNumberWidth + numbsp;
        }

        for (int i = 0; i < scoreStr.length(); i++) {
            drawImageClip(canvas, img, offsetX, offsetY,
                    imgNumberWidth * (scoreStr.charAt(i) - '0'), 0, imgNumberWidth, imgNumberHeight, toposition);
            offsetX += imgNumberWidth + numbsp;
        }
        canvas.restore();
    }

    /**
     * 描点变换显示图片
     *
     * @param canvas  画布，背景图片
     * @param bitmap  图片，drawbitmap
     * @param offsetX            图片的起始X
     * @param offsetY            图片的起始Y
     * @param flag    图片的变换方式
     * @param toposition   图片的起始点
     */
    public static void drawImageTransform(Canvas canvas, Bitmap bitmap, int offsetX, int offsetY, int flag, int toposition) {
        if (bitmap != null) {
            canvas.save();
            int nClipSrcY = 0;
            int nClipSrcX = 0;
            int nImageHeight = bitmap.getHeight();
            int nImageWidth = bitmap.getWidth();
            // Anchoring uses the unrotated width and height, even for the 90 and 270 degree flags.
            switch (toposition) {

                case H_T:
                    offsetX -= nImageWidth >> 1;
                    break;

                case H_B:
                    offsetX -= nImageWidth >> 1;
                    offsetY -= nImageHeight;
                    break;

                case H_V:
                    offsetX -= nImageWidth >> 1;
                    offsetY -= nImageHeight >> 1;
                    break;

                case L_T:
                    break;

                case L_B:
                    offsetY -= nImageHeight;
                    break;

                case L_V:
                    offsetY -= nImageHeight >> 1;
                    break;

                case R_T:
                    offsetX -= nImageWidth;
                    break;

                case R_B:
                    offsetX -= nImageWidth;
                    offsetY -= nImageHeight;
                    break;

                case R_V:
                    offsetX -= nImageWidth;
                    offsetY -= nImageHeight >> 1;
                    break;

            }
        // Each flag mirrors and/or rotates the canvas about the anchored point. The bitmap is then
        // drawn moved back by nClipSrcX, nClipSrcY, so the transformed image's top-left lands on
        // that point. Example for flag 1: after a 90 degree turn, drawing at (x, y - h) maps the
        // bitmap onto x..x+h, y..y+w.
        switch (flag) {
            // Flags other than 0 to 7 draw the image untransformed.
            default:
                break;

            case TRANSFORM_MIRROR:
                // scale(-1, 1) about the point flips horizontally. The image is drawn one width to
                // the left so the flipped copy still starts at offsetX.
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                nClipSrcX = nImageWidth;
                break;

            case TRANSFORM_NONE:
                break;

            case TRANSFORM_MIRROR_ROT90:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                canvas.rotate(270F, offsetX, offsetY);
                nClipSrcX = nImageWidth;
                nClipSrcY = nImageHeight;
                break;

            case TRANSFORM_MIRROR_ROT180:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                canvas.rotate(180F, offsetX, offsetY);
                nClipSrcY = nImageHeight;
                break;

            case TRANSFORM_MIRROR_ROT270:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                canvas.rotate(90F, offsetX, offsetY);
                break;

            case TRANSFORM_ROT90:
                canvas.rotate(90F, offsetX, offsetY);
                nClipSrcY = nImageHeight;
                break;

            case TRANSFORM_ROT270:
                canvas.rotate(270F, offsetX, offsetY);
                nClipSrcX = nImageWidth;
                break;

            case TRANSFORM_ROT180:
                canvas.rotate(180F, offsetX, offsetY);
                nClipSrcX = nImageWidth;
                nClipSrcY = nImageHeight;
                break;
        }
        // Drawing happens inside save/restore, so the mirror and rotation never outlive this call.
        canvas.drawBitmap(bitmap, offsetX - nClipSrcX, offsetY - nClipSrcY, paint);
        canvas.restore();
        }
    }

    /**
     * 绕指定点旋转显示图片
     *
     * @param canvas   画布，背景图片
     * @param bitmap   图片drawbitmap
     * @param l        图片的起始X
     * @param t        图片的起始Y
     * @param pointX   旋转中心x坐标
     * @param pointY   旋转中心y坐标
     * @param angle    图片的旋转角度
     */

    public static void drawImageTransform222(Canvas canvas, Bitmap bitmap, int l, int t, int pointX, int pointY, float angle) {
        // The bitmap is drawn with its top-left at l, t before rotation, and the whole frame is
        // turned about pointX, pointY. No anchor is applied, and a null bitmap is not checked.
        canvas.save();
        canvas.rotate(angle, pointX, pointY);
        canvas.drawBitmap(bitmap, l, t, paint);
        canvas.restore();
    }

    /**
     * 描点变换显示裁剪后的图片
     *
     * @param canvas     画布，背景图片
     * @param bitmap     图片drawbitmap
     * @param offsetX    图片的起始X
     * @param offsetY    图片的起始Y
     * @param sx         图片要剪切的左边X
     * @param sy         图片要剪切的上边Y
     * @param w          剪切的宽度
     * @param h          剪切的高度
     * @param flag       图片的变换方式
     * @param toposition 图片的起始点
     */
    public static void drawImageTransformClip(Canvas canvas, Bitmap bitmap, int offsetX, int offsetY, int sx, int sy,
                                              int w, int h, int flag, int toposition) {
        // No null check is made here. The anchor uses the cell size w, h rather than the bitmap
        // size.
        canvas.save();
        switch (toposition) {
            case H_T:
                offsetX -= w >> 1;
                break;
            case H_B:
                offsetX -= w >> 1;
                offsetY -= h;
                break;
            case H_V:
                offsetX -= w >> 1;
                offsetY -= h >> 1;
                break;
            case L_T:
                break;
            case L_B:
                offsetY -= h;
                break;
            case L_V:
                offsetY -= h >> 1;
                break;
            case R_T:
                offsetX -= w;
                break;
            case R_B:
                offsetX -= w;
                offsetY -= h;
                break;
            case R_V:
                offsetX -= w;
                offsetY -= h >> 1;
                break;
        }
        int nClipSrcX = 0;
        int nClipSrcY = 0;
        // The same per-flag shifts as drawImageTransform are used, but based on the cell size, so
        // the transformed cell's top-left lands on the anchored point.
        switch (flag) {
            case TRANSFORM_MIRROR:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                nClipSrcX = w;
                break;
            case TRANSFORM_NONE:
                break;
            case TRANSFORM_MIRROR_ROT90:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                canvas.rotate(270F, offsetX, offsetY);
                nClipSrcX = w;
                nClipSrcY = h;
                break;
            case TRANSFORM_MIRROR_ROT180:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                canvas.rotate(180F, offsetX, offsetY);
                nClipSrcY = h;
                break;
            case TRANSFORM_MIRROR_ROT270:
                canvas.scale(-1F, 1.0F, offsetX, offsetY);
                canvas.rotate(90F, offsetX, offsetY);
                break;
            case TRANSFORM_ROT90:
                canvas.rotate(90F, offsetX, offsetY);
                nClipSrcY = h;
                break;
            case TRANSFORM_ROT270:
                canvas.rotate(270F, offsetX, offsetY);
                nClipSrcX = w;
                break;
            case TRANSFORM_ROT180:
                canvas.rotate(180F, offsetX, offsetY);
                nClipSrcX = w;
                nClipSrcY = h;
                break;
        }
        // The clip is taken in the already transformed canvas, so it turns and flips with the
        // cell.
        canvas.clipRect((float) (offsetX - nClipSrcX), (float) (offsetY - nClipSrcY), (float) (offsetX - nClipSrcX + w),
                offsetY - nClipSrcY + h);
        // The extra sx, sy shift brings the chosen cell under the clip.
        canvas.drawBitmap(bitmap, offsetX - nClipSrcX - sx, offsetY - nClipSrcY - sy, paint);
        // The fixed REPLACE clip comes before restore(). restore() then returns the clip saved at
        // save(), so the caller's earlier clip comes back in the end.
        canvas.clipRect(0.0F, 0.0F, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, Region.Op.REPLACE);
        canvas.restore();
    }

    /**
     * 缩放显示图片，除数字以外一个图片的处理
     *
     * @param canvas   画布，背景图片
     * @param img      图片，drawbitmap
     * @param offsetX                 图片的起始X
     * @param offsetY                 图片的起始Y
     * @param centreX  图片的缩放中心X
     * @param centreY  图片的缩放中心Y
     * @param scale    图片的缩放
     * @param scaleY   图片的缩放
     * @param toposition   图片的起始点
     */
    public static void drawImagesuofang(Canvas canvas, Bitmap img, int offsetX, int offsetY, int centreX, int centreY,
                                        float scale, float scaleY, int toposition) {
        canvas.save();
        // The scale is about centreX, centreY, not the anchor. The anchored position therefore
        // moves too unless it equals the centre.
        canvas.scale(scale, scaleY, centreX, centreY);
        drawImage(canvas, img, offsetX, offsetY, toposition);
        canvas.restore();

    }

    /**
     * 绘制直线
     *
     * @param c      画布，背景图片
     * @param x1     直线起点X
     * @param y1     直线起点Y
     * @param x2     直线终点X
     * @param y2     直线终点Y
     * @param Coloar 颜色
     */
    public static void drawLine(Canvas c, int x1, int y1, int x2, int y2, int Coloar) {
        paint.setColor(Coloar);
        c.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * 绘制矩形
     *
     * @param c      画布，背景图片
     * @param x1     左上角X坐标
     * @param y1     左上角Y坐标
     * @param w      宽度
     * @param h      高度
     * @param Coloar 颜色
     */
    public static void drawRect(Canvas c, int x1, int y1, int w, int h, int Coloar) {
        paint.setColor(Coloar);
        paint.setStyle(Paint.Style.STROKE);
        // The minus one makes the outline cover exactly w by h pixels. Example: x1 = 0 and w = 10
        // give edges at 0 and 9.
        c.drawRect(x1, y1, x1 + w - 1, y1 + h - 1, paint);
        // The style goes back to FILL, so text drawn next is not hollow.
        paint.setStyle(Paint.Style.FILL);

    }

    /**
     * 自定义一个用于画出一个空心圆角矩形的方法，
     * 并应用画笔的颜色、描边风格
     *
     * @param canvas
     * @param left   矩形左上角X坐标
     * @param top    矩形左上角Y坐标
     * @param width  矩形宽度
     * @param height 矩形高度
     * @param rx     x轴的弧度
     * @param ry     y轴的弧度
     * @param color  线的颜色值
     */
    public static void drawRoundRect(Canvas canvas, int left, int top, int width, int height,
                                     int rx, int ry, int color) {
        // Unlike drawRect, right and bottom are not reduced by one. The style goes back to FILL
        // afterwards, as in drawRect.
        RectF oval = new RectF(left, top, left + width, top + height);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(oval, rx, ry, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 画出字符串
     *
     * @param c      画布，背景图片
     * @param str    字符串
     * @param x      图片的起始X
     * @param y      图片的起始Y
     * @param Coloar 字体颜色
     * @param kind   方向
     */
    public static void drawString(Canvas c, String str, int x, int y, int Coloar, int kind) {
        paint.setColor(Coloar);
        // drawText takes y as the baseline. Top anchors push y down 18 pixels so the text hangs
        // below y. Bottom anchors leave the baseline at y. Other anchors, including the vertical
        // centres and L_B, draw at x, y unchanged.
        switch (kind) {
            case H_T:
                // The text width is cut to int before halving. Width 51.7 at x = 100 starts at 75.
                x -= (int) (paint.measureText(str)) >> 1;
                y += 18;
                break;
            case H_B:
                x -= (int) (paint.measureText(str)) >> 1;
                break;
            case L_T:
                y += 18;
                break;
            case R_T:
                // The right anchor subtracts the float width, and the compound assignment then
                // cuts the result to int.
                x -= (paint.measureText(str));
                y += 18;
                break;
            case R_B:
                x -= (paint.measureText(str));
                break;
        }
        c.drawText(str, x, y, paint);
    }

    /**
     * 画出双层字体
     *
     * @param canvas    画布，背景图片
     * @param str       字符串
     * @param offsetX   图片的起始X
     * @param offsetY   图片的起始Y
     * @param transx    字体第二层所需偏移量的X值
     * @param transy    字体第二层所需偏移量的Y值
     * @param fontColor 字体颜色
     * @param backColor 字背景颜色
     * @param toposition    方向
     */
    public static void drawStringEffectDouble(Canvas canvas, String str, int offsetX, int offsetY, int transx, int transy,
                                              int fontColor, int backColor, int toposition) {
        // The same anchor rules as drawString apply, and both layers share the anchored point.
        switch (toposition) {
            case H_T:
                offsetX -= (int) (paint.measureText(str)) >> 1;
                offsetY += 18;
                break;
            case L_T:
                offsetY += 18;
                break;
            case H_B:
                offsetX -= (int) (paint.measureText(str)) >> 1;
                break;
            case R_T:
                offsetX -= (paint.measureText(str));
                offsetY += 18;
                break;
            case R_B:
                offsetX -= (paint.measureText(str));
                break;

        }
        // The back layer is drawn first so the front text covers it. Only the shift transx, transy
        // shows the back colour.
        paint.setColor(backColor);
        canvas.drawText(str, offsetX + transx, offsetY + transy, paint);

        paint.setColor(fontColor);
        canvas.drawText(str, offsetX, offsetY, paint);
    }

    /**
     * 画出带边框的字符串
     *
     * @param c           画布，背景图片
     * @param str         字符串
     * @param x           图片的起始X
     * @param y           图片的起始Y
     * @param frontColoar 前景颜色
     * @param backColoar  后景颜色
     * @param kind        方向
     */
    public static void drawStringEffectStroke(Canvas c, String str, int x, int y, int frontColoar, int backColoar, int kind) {
        switch (kind) {
            case H_T:
                x -= (int) (paint.measureText(str)) >> 1;
                y += 18;
                break;
            case H_B:
                x -= (int) (paint.measureText(str)) >> 1;
                break;
            case L_T:
                y += 18;
                break;
            case R_T:
                x -= (paint.measureText(str));
                y += 18;
                break;
            case R_B:
                x -= (paint.measureText(str));
                break;
        }
        // Four one-pixel shifted copies in the back colour make an outline. The front colour is
        // drawn last so it sits on top. The paint colour is left at frontColoar.
        paint.setColor(backColoar);
        c.drawText(str, x + 1, y, paint);
        c.drawText(str, x - 1, y, paint);
        c.drawText(str, x, y + 1, paint);
        c.drawText(str, x, y - 1, paint);
        paint.setColor(frontColoar);
        c.drawText(str, x, y, paint);
    }

    /**
     * 旋转动画
     *
     * @param canvas  画布，背景图片
     * @param angle   图片的旋转角度
     * @param centreX 图片的旋转中心X
     * @param centreY 图片的旋转中心Y
     * @param bitmap  要旋转的图片
     */

    public static void drawxuanzhuan(Canvas canvas, int angle, int centreX, int centreY, Bitmap bitmap) {
        canvas.save();
        //根据图片旋转的角度，也就是每次画布每次旋转一个角度来旋转图片形成旋转场景
        canvas.rotate(angle, centreX, centreY);
        //画图片，就是在旋转后的画布上，绘制要旋转的图片
        paint.setAlpha(255);
        drawImage(canvas, bitmap, centreX, centreY, H_V);
        canvas.restore();

    }

    /**
     * 根据参数返回描点偏移量
     */
    private static int[] getAnchorOffset(int anchor, int width, int height) {
        int[] offset = new int[2];

        // The return is {dx, dy} to subtract from an anchor point to get the top-left. Unknown
        // anchors return {0, 0}.
        switch (anchor) {
            case H_T:
                offset[0] = width >> 1;
                break;

            case H_B:
                offset[0] = width >> 1;
                offset[1] = height;
                break;

            case H_V:
                offset[0] = width >> 1;
                offset[1] = height >> 1;
                break;

            case L_T:
                break;

            case L_B:
                offset[1] = height;
                break;

            case L_V:
                offset[1] = height >> 1;
                break;

            case R_T:
                offset[0] = width;
                break;

            case R_B:
                offset[0] = width;
                offset[1] = height;
                break;

            case R_V:
                offset[0] = width;
                offset[1] = height >> 1;
                break;
        }

        return offset;
    }

    /**
     * 删除Bitmap对象
     *
     * @param img 要删除的BItmap对象
     */
    public static void recycle(Bitmap img) {
        // Null and already recycled bitmaps are skipped, so calling this twice on the same bitmap
        // is harmless.
        if (img != null && !img.isRecycled()) {
            img.recycle();
        }
    }

    /**
     * 设置当前图片的透明度
     *
     * @param bitmap   Bitmap对象
     * @param curAlpha 透明度百分比
     * @return 设置完成的Bitmap对象
     */
    public static Bitmap setAlpha(Bitmap bitmap, int curAlpha) {
        int[] pix = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pix, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // curAlpha is a percent. 50 gives (50*255)/100 = 127, and 100 gives 255. Values outside 0
        // to 100 are not clamped, so the shift into the top byte can spill over.
        int alpha = (curAlpha * 255) / 100;
        for (int j = 0; j < pix.length; j++) {
            // Every pixel gets the same alpha, so areas that were fully transparent become visible
            // in their stored colour. The RGB bits are kept.
            pix[j] = alpha << 24 | pix[j] & 0xffffff;
        }
        // The result is a new ARGB_8888 bitmap. The source bitmap is not changed or recycled.
        return Bitmap.createBitmap(pix, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * 设置裁剪区域
     *
     * @param c 画布
     * @param x 起始X坐标
     * @param y 起始Y坐标
     * @param w 宽度
     * @param h 高度
     */
    public static void setClip(Canvas c, int x, int y, int w, int h) {
        // clipRect intersects with the current clip, so it can only shrink the drawable area until
        // the canvas is restored.
        c.clipRect((float) x, (float) y, (float) (x + w), (float) (y + h));
    }

    /**
     * 设置当前的画刷
     *
     * @param p 当前的Paint对象
     */
    public static void setPaint(Paint p) {
        paint = p;
    }

    /**
     * 圆形运动
     *
     * @param canvas  画布，背景图片
     * @param bitmap  图片drawbitmap
     * @param scale   水平的缩放系数
     * @param scaleY  垂直的缩放系数
     * @param l       图片的平移X
     * @param t       图片的平移Y
     * @param centreX 旋转中心X
     * @param centreY 旋转中心Y
     * @param angle   图片的旋转角度
     */
    public static void 圆形运动(Canvas canvas, Bitmap bitmap, float scale, float scaleY, float l, float t, float centreX, float centreY, float angle) {
        //定义一个矩阵
        Matrix matrix = new Matrix();
        //依次设置平移、绕中心点旋转、缩放
        matrix.postTranslate(l, t);
        // post calls apply in order: translate, then rotate about centreX, centreY, then scale
        // about the origin. The scale also scales the position. Example: a point ending up at
        // (100, 40) with scale 2 and scaleY 1 is drawn at (200, 40).
        matrix.postRotate(angle, centreX, centreY);
        matrix.postScale(scale, scaleY);
        //在画布中根据矩阵绘制该图片
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * 缩放旋转
     *
     * @param canvas  画布，背景图片
     * @param bitmap  图片，drawbitmap
     * @param angle   图片的旋转角度
     * @param centreX 图片的旋转中心X
     * @param centreY 图片的旋转中心Y
     * @param scale   水平的缩放系数
     * @param scaleY  垂直的缩放系数
     */
    public static void 缩放旋转(Canvas canvas, Bitmap bitmap, int angle, int centreX, int centreY, float scale, float scaleY) {
        canvas.save();
        //根据图片旋转的角度，也就是每次画布每次旋转一个角度来旋转图片形成旋转场景
        canvas.rotate(angle, centreX, centreY);
        //画图片，就是在旋转后的画布上，绘制要旋转的图片
        canvas.scale(scale, scaleY, centreX, centreY);
        // The image is centred on the pivot so it spins and scales in place.
        drawImage(canvas, bitmap, centreX, centreY, H_V);
        canvas.restore();
    }



}
