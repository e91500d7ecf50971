package com.android.engine.tools;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Log;

import com.Miritec.cs._Project;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import org.apache.http.util.EncodingUtils;

public class Util {
	
	public static final byte DIRECTION_NULL = 0;
	public static final byte DIRECTION_UP = 1;
	public static final byte DIRECTION_DOWN = 2;
	
	public static final byte DIRECTION_LEFT = 3;
	public static final byte DIRECTION_RIGHT = 4;
	public static final byte DIRECTION_LEFT_UP = 5;
	public static final byte DIRECTION_LEFT_DOWN = 6;
	
	public static final byte DIRECTION_RIGHT_UP = 7;
	public static final byte DIRECTION_RIGHT_DOWN = 8;
	public static final byte VALUE_TAG_RECT_X = 0;
	
	public static final byte VALUE_TAG_RECT_Y = 1;
	public static final byte VALUE_TAG_RECT_WIDTH = 2;
	public static final byte VALUE_TAG_RECT_HEIGHT = 3;
	public static final byte VALUE_TAG_POINT_X = 0;
	public static final byte VALUE_TAG_POINT_Y = 1;
	
	public static Random rand = new Random();
	/**
	 * Sorts in place into descending order and returns the same array. Every element is bubbled
	 * back toward index 0, so the cost is quadratic even on sorted input.
	 */
	public static byte[] arraySort(byte[] array){
		byte temp;
		for(int i = 0;i<array.length;i++){
			int j = i;
			while(j>0){
				if(array[j-1]<array[j]){
					temp = array[j];
					array[j] = array[j-1];
					array[j-1] = temp;
				}
				j--;
			}
		}
		return array;
	}
	
	/**
	 * Sorts only indices min to max-1 in descending order; max is exclusive and elements outside
	 * the range never move.
	 */
	public static byte[] arraySort(byte[] array,int min,int max){
		byte temp;
		for(int i = min;i<max;i++){
			int j = i;
			while(j>min){
				if(array[j-1]<array[j]){
					temp = array[j];
					array[j] = array[j-1];
					array[j-1] = temp;
				}
				j--;
			}
		}
		return array;
	}
	
	public static int[] arraySort(int[] array){
		int temp;
		for(int i = 0;i<array.length;i++){
			int j = i;
			while(j>0){
				if(array[j-1]<array[j]){
					temp = array[j];
					array[j] = array[j-1];
					array[j-1] = temp;
				}
				j--;
			}
		}
		return array;
	}
	
	public static int[] arraySort(int[] array,int min,int max){
		int temp;
		for(int i = min;i<max;i++){
			int j = i;
			while(j>min){
				if(array[j-1]<array[j]){
					temp = array[j];
					array[j] = array[j-1];
					array[j-1] = temp;
				}
				j--;
			}
		}
		return array;
	}
	
	/**
	 * <br>描述: 获取两点之间的距离
	 * <br>功能: 
	 * <br>用法: 
	 * @param startX起始点X坐标
	 * @param startY起始点Y坐标
	 * @param endX结束点X坐标
	 * @param endY结束点Y坐标
	 * @return 返回 距离
	 */
	public static int getDistanceFor2Point(int startX,int startY,int endX,int endY){
		// Each squared difference can overflow int past about 46340; beyond that the distance is
		// wrong.
		return getSqrt(getSquare(Math.abs(startX-endX))+getSquare(Math.abs(startY-endY)));
	}
	
	/**
	 * <br>描述: 获取百分比
	 * <br>功能: 
	 * <br>用法: 
	 * @param value数值
	 * @param percent百分比
	 * @return 返回数值百分比
	 */
	public static int getPercentValue(int value,int percent){
		// Multiplies first, so 7 at 50 percent gives 3 (truncated), and value*percent can overflow
		// for large values.
		return value*percent/100;
	}
	
	/**
	 * <br>描述: 获取随机数
	 * <br>功能: 
	 * <br>用法: 
	 * @param value上限
	 * @return 随机数
	 */
	public static int getRandomInt(int value){
		// Masking with Integer.MAX_VALUE clears the sign bit, so the result is 0 to value-1. A
		// value of 0 throws ArithmeticException.
		return (rand.nextInt()&Integer.MAX_VALUE ) % value ;
	}
	
	
	/**
	 * <br>描述: 获取给出的矩形经过某象限变换之后的数据 以[x , y , w , h]输出
	 * <br>功能: 
	 * <br>用法: 
	 * @param rect矩形
	 * @param DIRECTION_NULL    不变换
	 * @param DIRECTION_DOWN    向 下 变换
	 * @param DIRECTION_UP  向 上 变换
	 * @param DIRECTION_LEFT    向 左 变换
	 * @param DIRECTION_RIGHT   向 右 变换
	 * @param DIRECTION_LEFT_UP 向 左下变换
	 * @param DIRECTION_LEFT_DOWN   向 左上变换
	 * @param DIRECTION_RIGHT_UP    向 右下变换
	 * @return 返回 [x , y , w , h]形式的数据
	 */
	public static int[] getRectTransfromValue(int[] rect , int direction){
		// Unknown direction values yield an all-zero rectangle.
		int[] returnValue = new int[4];
		int x = rect[VALUE_TAG_RECT_X];
		int y = rect[VALUE_TAG_RECT_Y];
		int w = rect[VALUE_TAG_RECT_WIDTH];
		int h = rect[VALUE_TAG_RECT_HEIGHT];
		switch (direction) {
		case DIRECTION_NULL:
			x = x;
			y = y;
			w = w;
			h = h;
			break;
			
		case DIRECTION_DOWN:
			// Mirrors both axes: the rectangle [2,3,4,5] becomes [-6,-8,4,5], since the far corner
			// becomes the new origin.
			x = -(x+w);
			y = -(y+h);
			w = w;
			h = h;
			break;
			
		// Swaps axes and negates the new x, so width and height trade places; [2,3,4,5] becomes
		// [-8,2,5,4].
		case DIRECTION_UP:
			int temp = x;
			x = -(y+h);		
			y = temp;
			temp = w;
			w = h;
			h = temp;
			break;
			
		case DIRECTION_RIGHT:
			x = -(x+w);		
			y = y;
			w = w;
			h = h;
			break;
			
		// [2,3,4,5] becomes [3,-6,5,4].
		case DIRECTION_LEFT:
			int temp2 = x;
			x = y;			
			y = -(temp2+w);
			temp2 = w;
			w = h;
			h = temp2;
			break;
			
		case DIRECTION_LEFT_UP:
			int temp3 = x;
			x = -(y+h);		
			y = -(temp3+w);
			temp3 = w;
			w = h;
			h = temp3;
			break;
			
		case DIRECTION_LEFT_DOWN:
			y = -(y+h);		
			x = x;
			w = w;
			h = h;
			break;
			
		// Plain axis swap with no negation: [2,3,4,5] becomes [3,2,5,4].
		case DIRECTION_RIGHT_UP:
			int temp4 = x;
			x = y;			
			y = temp4;
			temp4 = w;
			w = h;
			h = temp4;
			break;
			
		default:
			x = 0;
			y = 0;
			w = 0;
			h = 0;
			break;
		}
		returnValue[VALUE_TAG_RECT_X] = x;
		returnValue[VALUE_TAG_RECT_Y] = y;
		returnValue[VALUE_TAG_RECT_WIDTH] = w;
		returnValue[VALUE_TAG_RECT_HEIGHT] = h;
		return returnValue;
		
	}
	
	//计算数的平方根(使用二进制算法)
	public static int getSqrt(int n) {
		int x = 0;
		// Bit-by-bit integer square root starting from the highest even power of two, 2^30. The
		// result is the floor, so getSqrt(10) is 3; negative input returns 0.
		for (int i = 0x40000000; i != 0; i >>= 2) {
			int b = x + i;
			x >>= 1;
			if (b <= n) {
				n -= b;
				x += i;
			}
		}
		return x;
	}
	
	//求数的平方
	private static int getSquare(int n){
		return n*n;
	}
	
	
	
	
	 /**
	  * <br>描述: 将一个字符串进行处理
	  * <br>功能: 使用回车进行分割并将分割后的字符串存入一个字符串数组中，每一个元素都为一个完整的字符串。
	  *每一次分割掉已经出现过回车符号前的字符串。
	  * <br>用法: 
	  * @param paint 进行文字部署的画笔
	  * @param string 要分割的字符串
	  * @param w 分割后字符串的宽度
	  * @return
	  */
	public static String[] getStringSub(Paint paint, String string, int w) {
		Vector vReturn = new Vector();
		String text = string;
		// 如果宽度够的时候下一个字的下标
		int index = 1;
		// Each pass removes one line from the front of text, so the loop ends once text is empty.
		while (!text.equals("")) {
			// 检查是否出现回车
			int prinfIndex = text.indexOf('\n');
			// A newline at index 0 is not handled here; that line then goes through the width
			// split and the newline is removed by trim later.
			if (prinfIndex > 0
					&& paint.measureText(text.substring(0, prinfIndex)) < w) {
				// The piece stops at the newline; a carriage return before it goes with the trim
				// below.
				vReturn.addElement(text.substring(0, prinfIndex));
				text = text.substring(prinfIndex + 1);
				// The next line starts its width search from the previous line's length instead of
				// from 1.
				index = prinfIndex + 1;
				continue;
			}
			if (index >= text.length()) {
				index = text.length();
			} else if (paint.measureText(text.substring(0, index)) > w) {
				// The shrink loop stops at one character, so a character wider than w still makes
				// a piece of its own.
				while (index > 1
						&& paint.measureText(text.substring(0, index)) > w) {
					index--;
				}
			} else {
				// Grows index while one more character still fits within w.
				while (index < text.length()
						&& paint.measureText(text.substring(0, index+1)) <= w) {
					index++;
				}
			}
			
			vReturn.addElement(text.substring(0, index));
			text = text.substring(index);
		}
		// semantic:遍历，保存所有的值，然后返回
		String[] semantic = new String[vReturn.size()];
		for (int i = 0; i < semantic.length; i++) {
			// Trimming removes leading spaces and newline remnants left at the split points.
			semantic[i] = vReturn.elementAt(i).toString().trim();
		}
		return semantic;
	}
	
	

	
	/**
	 * <br>描述: 判断一个点是否在一个矩形的范围之内
	 * <br>功能: 
	 * <br>用法: 
	 * @param pointX点的X坐标
	 * @param pointY点的Y坐标
	 * @param rectX矩形的X坐标
	 * @param rectY矩形的Y坐标
	 * @param rectW矩形的宽度值
	 * @param rectH矩形的高度值
	 * @return 点在矩形范围之内则返回true,反之false
	 */
	public static boolean isPointInclusionRect(int pointX , int pointY , int rectX , int rectY , int rectW , int rectH){
		// The rectangle is given in design coordinates and scaled to screen space; the point is
		// assumed to already be in screen pixels. The edges are inclusive.
		rectX *= _Project.instance.canvas.scaleWidth;
		rectY *= _Project.instance.canvas.scaleHeight;
		rectW *= _Project.instance.canvas.scaleWidth;
		rectH *= _Project.instance.canvas.scaleHeight;
		if(pointX>=rectX && pointX<=rectX+rectW && pointY>=rectY && pointY<=rectY+rectH){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * <br>描述: 判断一个矩形是否被矩形完全包含
	 * <br>功能: 
	 * <br>用法: 
	 * @param rectX1被包含的矩形的x坐标
	 * @param rectY1被包含的矩形的y坐标
	 * @param rectW1被包含的矩形的宽
	 * @param rectH1被包含的矩形的高
	 * @param rectX2包含矩形的x坐标
	 * @param rectY2包含矩形的y坐标
	 * @param rectW2包含矩形的宽
	 * @param rectH2包含矩形的高
	 * @return 被包含则返回true
	 */
	public static boolean isRectInclusionRect(int rectX1 , int rectY1 , int rectW1 , int rectH1 , int rectX2 , int rectY2 , int rectW2 , int rectH2){
		if(rectY1>=rectY2 && rectY1+rectH1<=rectY2+rectH2 && rectX1>=rectX2 && rectX1+rectW1<=rectX2+rectW2){
			return true;
		}
		return false;
	} 
	
	
	 public static boolean isRectIntersectRect(float startX1,float  startY1,float  endX1,float  endY1,float startX,float  startY,float  endX,float  endY){
		  // Despite the names, the end values act as width and height: each rectangle is treated
		  // as start plus size. Touching edges count as intersecting.
		  if (startY1 + endY1 < startY || (startY1 > startY + endY)) return false;
		 
	        if (startX1 + endX1 < startX ||  (startX1 > startX + endX)) return false;
	 
	        return true;
	 }
	
	
	
	/**
	 * <br>描述: 从Assets[开发时]或是asset[打包后]文件夹中加载图片
	 * <br>功能: 
	 * <br>用法: 
	 * @param path 文件的路径以及文件名称，不用写.png,如解压后app\12.png文件则为  app/12
	 * @return 图片对象，加载失败返回null
	 */
	 public static Bitmap loadImage(String path) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			AssetManager asset = _Project.mContext.getAssets();
			in = asset.open(path + ".png");
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// RGB_565 drops the alpha channel and halves memory per pixel, so transparent areas
			// come out opaque.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			bitmap = BitmapFactory.decodeStream(in, null, opt);
			in.close();
		} catch (Exception e) {
			// Any failure, such as a missing asset, is logged and null is returned. The stream is
			// left open if decoding throws.
			Log.i("TARG", "CREATE IMAGE ERROR" + path + ".png");
		}
		return bitmap;
	}
	 
	 /**
	 * <br>描述: 返回一个在目录[Assets/]下的文件的InputStream
	 * <br>功能: 
	 * <br>用法: 
	 * @param path 文件的路径
	 * @return 文件的input流
	 */
	public static InputStream readInputStreamFormAssers(String path) {
			AssetManager asset = _Project.mContext.getAssets();
			InputStream in = null;
			try {
				in = asset.open(path);
			} catch (IOException e) {
				e.printStackTrace();
			} 
			return in;
		}
	
	/**
	 * <br>描述: 提取出一个String中的某一行的信息，去除开头与结尾的空格
	 * <br>功能: 
	 * <br>用法: 
	 * @param source 要提取的String 
	 * @param line要提取的行数
	 * @return 此行的信息
	 */
	public static String readLineFormString(String source,int line){
		int startIndex = 0;
		int endIndex = 0;
		if(line != 0){
			int nowLine = 0;
			boolean isOK = false;
			int temp = 0;
			while(!isOK){
				// Searching from temp+1 skips the newline at temp itself. The returned line still
				// starts at that newline, and trim removes it.
				int pos = source.indexOf('\n',temp+1);
				if(pos < 0){
					startIndex = temp;
					// The last line runs to the end of the source.
					endIndex = source.length();
					isOK = true;
					continue;
				}
				if(nowLine == line){
					startIndex = temp;
					endIndex = pos;
					isOK = true;
					continue;
				}
				temp = pos;
				nowLine++;
			}
		}else {
			// For line 0, a source without any newline is one whole line.
			endIndex = source.indexOf('\n');
			if (endIndex < 0) {
				endIndex = source.length();
			}
		}
		return source.substring(startIndex, endIndex).trim();
	}
	
	/**
	 * <br>描述: 读取一个文件中的所有信息
	 * <br>功能: 
	 * <br>用法: 
	 * @param filePath 文件路径
	 * @return 返回读取到的所有的信息
	 */
	public static String readTextFileUnicode(String filePath) {
	        String res = "";
	        try {
	            InputStream in = _Project.instance.getResources()
	                    .getAssets().open(filePath);
	            
	            // available() is taken as the whole file length, and a single read is assumed to
	            // fill the buffer.
	            int length = in.available();
	            byte[] buffer = new byte[length];
	            in.read(buffer);
	            in.close();
	            // The "unicode" charset decodes UTF-16 and uses a byte-order mark to choose the
	            // byte order.
	            res = EncodingUtils.getString(buffer, "unicode");
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        return res;
	    }
	
	/**
	 * <br>描述: 提取出一个String中两个标记之间的所有数据，去除开头与结尾的空格符。
	 * 注:读取不到返回空的字符串
	 * <br>功能: 
	 * <br>用法: 
	 * @param string 源String
	 * @param start开始标记
	 * @param end结束标记
	 * @param cutExNum剪去结束标记的长度
	 * @return 两个标记间的所有字符
	 */
	public static String readTextFormString(String string , String start , String end,int cutExNum){
		int startIndex = 0;
		int endIndex = string.length();
		if(!start.equals("")){
			// If start is missing, indexOf gives -1, and the end search then begins at -1, which
			// indexOf treats as 0.
			startIndex = string.indexOf(start);
		}
		if(!end.equals("")){
			endIndex = string.indexOf(end,startIndex);
		}
		String temp = "";
		if(startIndex!=-1 && endIndex != -1){
			// cutExNum trims that many characters before the end marker. A value larger than the
			// gap throws.
			temp = string.substring(startIndex+start.length(), endIndex-cutExNum);
		}
		return  temp.trim();
	}
	
	/**
	 * <br>描述: 替换一个String中所有符合的部分
	 * <br>功能: 
	 * <br>用法: 
	 * @param source源String
	 * @param oldString将要替换的字符串
	 * @param newString 新的字符串
	 * @return 新生成的字符串
	 */
	
	public static String replaceText(String source  , String oldString , String newString){
		StringBuffer output = new StringBuffer();
		
		int lengSub = oldString.length();
		int b = 0;
		int e = 0;

		// An empty oldString never advances b and loops forever.
		while ((e = source.indexOf(oldString, b)) > -1) {
			output.append(source.substring(b, e) + newString);
			b = e + lengSub;// 向后推移
		}
		return output.append(source.substring(b)).toString();
	}
	
}
