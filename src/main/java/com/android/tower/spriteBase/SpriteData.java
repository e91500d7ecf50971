/*
 * Reads a binary sprite description from an asset into three jagged int tables (tile rectangles,
 * per-frame records and per-action frame lists) and pairs them with a bitmap passed in by the
 * caller. The constructor reads the stream in one fixed order: a header int, a version byte and a
 * type byte that are skipped, then the tiles, frames and actions, all as big-endian values through
 * DataInputStream. Each frame row and action row starts with a short header whose slots are named
 * by the FRAME_TAG_ and ACTION_TAG_ constants, followed by a payload of variable length. If the
 * asset cannot be opened, every table stays null; if a read fails partway, the tables filled so
 * far remain and imgSprite stays null.
 */
package com.android.tower.spriteBase;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.Miritec.cs._Project;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpriteData {
	//标志类
	public static final int HEADER = 0x53505258;

	
	public static final byte VERSION = 0x23;
	public static final byte TYPE_JAVA = 1;

	
	/**
	 * Ints per record: four for each tile or collision rectangle and two for each reference point.
	 */
	public static final byte SIZE_TILE_DATA = 4;
	public static final byte SIZE_SEQUENCE_DATA = 1;
	public static final byte SIZE_COLLISION_DATA = 4;
	public static final byte SIZE_REFERENCE_POINT_DATA = 2;
	
	public static final byte ACTION_HEADER_SIZE = 4;
	/**
	 * A frame header holds eight ints: its own length and three counts set by the constructor,
	 * then four area values read from the file.
	 */
	public static final byte FRAME_HEADER_SIZE = 8;
	
	public static final byte TILE_TAG_X = 0;
	public static final byte TILE_TAG_Y = 1;
	public static final byte TILE_TAG_W = 2;
	public static final byte TILE_TAG_H = 3;
	
	public static final byte ACTION_TAG_DATA_SIZE = 0;
	public static final byte ACTION_TAG_FRAME_NUMBER = 1;
	public static final byte ACTION_TAG_FRAME_DELAY = 2;
	public static final byte ACTION_TAG_TRANSFORM = 3;
	
	public static final byte FRAME_TAG_DATA_SIZE = 0;
	public static final byte FRAME_TAG_TILE_NUMBER = 1;
	public static final byte FRAME_TAG_COLLIDES_NUMBER = 2;
	public static final byte FRAME_TAG_REFERENCE_POINT_NUMBER = 3;
	public static final byte FRAME_TAG_AREA_TOP = 4;
	public static final byte FRAME_TAG_AREA_BOTTOM = 5;
	public static final byte FRAME_TAG_AREA_LEFT = 6;
	public static final byte FRAME_TAG_AREA_RIGHT = 7;
	
	public Bitmap				imgSprite;
	public int[][] 				tileData;
	/**
	 * One row per frame, each with its own length, stored in slot FRAME_TAG_DATA_SIZE.
	 */
	public int[][] 				frameData;
	public int[][] 				actionData;
	public int tileNumber;
	public int frameNumber;
	public int actionNumber;
	
	
	
    public SpriteData(String path,Bitmap bitmap ){
		AssetManager asset = _Project.mContext.getAssets();
		InputStream inputStream = null;
		
		try {
			// If opening fails, the exception is printed and inputStream stays null, so all
			// parsing is skipped.
			inputStream = asset.open(path);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
    	
		if(inputStream!=null){
	    	try {
				DataInputStream datainputStream = new DataInputStream(inputStream);
				
				//*** HEADER (read, not validated)
					datainputStream.readInt();
		
				//*** VERSION (read, not validated)
					datainputStream.readByte();
							
				//*** TYPE (read, not validated)
					datainputStream.readByte();
				//读取图片块数据
					{
						//*** TILE_NUMBER
						tileNumber = datainputStream.readInt();
						
						//*** TILE_DATA
						this.tileData = new int[tileNumber][SIZE_TILE_DATA];

						for(int i = 0; i<tileData.length; i++){
							tileData[i][TILE_TAG_X] = datainputStream.readInt();
							tileData[i][TILE_TAG_Y] = datainputStream.readInt();
							tileData[i][TILE_TAG_W] = datainputStream.readInt();
							tileData[i][ TILE_TAG_H] = datainputStream.readInt();
						}
					}
				//读取 Frame 数据
					{
						//*** FRAME_NUMBER
						this.frameNumber = datainputStream.readInt();
						
						//*** FRAME_DATA
						this.frameData = new int[frameNumber][];
						for(int i = 0; i<frameData.length; i++){
							// This local count shadows the field tileNumber, which keeps the size
							// of the tile table.
							int tileNumber = datainputStream.readInt();
							int collidesNumber = datainputStream.readInt();
							int referencePointNumber = datainputStream.readInt();
							
							// Example: a frame with 2 tiles, 1 collision rect and 3 reference
							// points gets 8 + 8 + 4 + 6 = 26 ints.
							int dataSize = FRAME_HEADER_SIZE + tileNumber*SIZE_TILE_DATA + collidesNumber*SIZE_COLLISION_DATA + referencePointNumber*SIZE_REFERENCE_POINT_DATA;
						
							frameData[i] = new int[dataSize];
							
							int offset = 0;
							
							// These counts are not stored in the file as a length, so readers of
							// the row rely on slots 0 to 3 to walk the payload.
							frameData[i][offset++] = dataSize;
							frameData[i][offset++] = tileNumber;
							frameData[i][offset++] = collidesNumber;
							frameData[i][offset++] = referencePointNumber;
							
							frameData[i][offset++] = datainputStream.readInt();
							frameData[i][offset++] = datainputStream.readInt();
							frameData[i][offset++] = datainputStream.readInt();
							frameData[i][offset++] = datainputStream.readInt();
							
							// Payload order is tiles, then collision rects, then reference points,
							// so offset ends exactly at dataSize.
							for(int j = 0; j<tileNumber; j++){
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
							}
							
							for(int j = 0; j<collidesNumber; j++){
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
							}
							
							for(int j = 0; j<referencePointNumber; j++){
								frameData[i][offset++] = datainputStream.readInt();
								frameData[i][offset++] = datainputStream.readInt();
							}
						
						}	
					}
				//读取 动作 数据
					{
						//*** ACTION_NUMBER
						this.actionNumber = datainputStream.readInt();
						
						//*** ACTION_DATA
						this.actionData = new int[actionNumber][];
						
						for(int i = 0; i<actionData.length; i++){
							int frameNumber = datainputStream.readInt();
							// The delay is an unsigned byte in the file, 0 to 255.
							int frame_Delay = datainputStream.readUnsignedByte();
							
							// Example: an action with 5 frames gets 9 ints: size, count, delay,
							// transform, then five frame indices.
							int dataSize = frameNumber + ACTION_HEADER_SIZE;
							
							actionData[i] = new int[dataSize];
							
							actionData[i][ACTION_TAG_DATA_SIZE] = dataSize;
							actionData[i][ACTION_TAG_FRAME_NUMBER] = frameNumber;
							actionData[i][ACTION_TAG_FRAME_DELAY] = frame_Delay;
						
							//*** ACTION_TRANSFORM
							actionData[i][ACTION_TAG_TRANSFORM] = datainputStream.readInt();
							
							int offset = ACTION_HEADER_SIZE;
							
							for(int j = 0; j<frameNumber; j++){
								actionData[i][offset++] = datainputStream.readInt();
							}
						}
					}
					
					
					// The bitmap is kept only when every section has been read without an
					// IOException.
					this.imgSprite = bitmap;
					
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Runs after partial reads too; inputStream cannot be null here because of the
					// enclosing check.
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}	
    }
  
}
