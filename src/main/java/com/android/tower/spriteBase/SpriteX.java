/*
 * Draws and animates one sprite from a SpriteData, where each frame is a list of tiles cut from
 * one image and each action is a sequence of frame indexes. Each visible paint call draws the
 * current frame at the sprite's position. Unless paused, it also counts toward the next step
 * forward or backward through the current action's sequence. Frame collision boxes and reference
 * points come from the same per-frame row, after the tile entries, and are transformed and shifted
 * into world coordinates. Per-action collision boxes are supplied by callers and stay relative to
 * the sprite's position.
 */
package com.android.tower.spriteBase;

import android.graphics.Canvas;

import com.android.engine.tools.Render;
import com.android.engine.tools.Util;

public class SpriteX {
	private SpriteData data;
	private int xSprite;
	private int ySprite;
	private int frameIndex;
	private int sequenceIndex;
	private int actionIndex;
	private boolean isVisible;
	/**
	 * Transform applied to the whole sprite, combined with each tile's own transform in drawFrame
	 * and applied to every collision box and reference point.
	 */
	private byte transfrom;
	/**
	 * One {x, y, width, height} box per action, relative to the sprite position; the constructor
	 * starts each one as all zeros.
	 */
	private int [][] actionCollides;
	/**
	 * True for exactly one animation step after the sequence wraps; the following step clears it
	 * again.
	 */
	private boolean isActionPlayOver;
	private boolean isActionPlayPause;
	private boolean isActionPlayPrevious;
	
	/**
	 * Visible, unpaused paint calls per animation step; values of 1 or less step on every call,
	 * since countchange is always at least 1 when compared.
	 */
	private int countmax = 1;
	private int countchange;
	public SpriteX(SpriteData _data) {
		data = _data;
		isVisible = true;
		actionCollides = new int[data.actionNumber][4];
	}
	
	/**
	 * The compound assignment truncates the int sum, so small fractional moves such as 0.4 per
	 * call never change the position.
	 */
	public void move(double _x, double _y){
		xSprite += _x;
		ySprite += _y;
	}

	public void setPosition(int _x, int _y){
		xSprite = _x;
		ySprite = _y;
	}
	
	/**
	 * Out-of-range actions are ignored; a valid one restarts at the first sequence entry, or at
	 * the last when playing backward, and clears the play-over flag.
	 */
	public void setAction(int _action){
		if(_action >= 0 && _action < data.actionNumber){
			actionIndex = _action;
			if(isActionPlayPrevious)
				sequenceIndex = getSequenceFrameNumber() - 1;
			else
				sequenceIndex = 0;
			
			setFrame(getSequenceFrameIndex(sequenceIndex));
			isActionPlayOver = false;
		}
	}
	
	/**
	 * Unlike setAction and setFrame, a bad index throws rather than being ignored.
	 */
	public void setSequence(int _index){
		if(_index < 0 || _index >= getSequenceFrameNumber())
			throw new ArrayIndexOutOfBoundsException();

		sequenceIndex = _index;
		setFrame(getSequenceFrameIndex(sequenceIndex));
	}
	
	public void setFrame(int _frame){
		if(_frame >= 0 && _frame < data.frameNumber){
			frameIndex = _frame;
		}
	}
	
	public void paint(Canvas canvas){
		paint(canvas, xSprite, ySprite);
	}
	
	/**
	 * The frame is drawn before advancing, so a new action shows its first frame once before
	 * stepping; with countmax 3 the frame changes on every third call.
	 */
	public void paint(Canvas canvas, int x, int y){
		if(this.isVisible) {
			drawFrame(canvas, x, y, frameIndex, transfrom);
			
			if(!isActionPlayPause){
				countchange ++;	
				if(countchange >= countmax) {
					countchange = 0;
					if(isActionPlayPrevious)
						prevFrame();
					else
						nextFrame();
				}
			}
		}
	}
	
	/**
	 * Rotates the canvas by arg degrees about (x, y) and paints at (rotateCenterx, rotateCentery);
	 * save and restore keep the rotation from leaking into later drawing.
	 */
	public void paintRotate(Canvas canvas, int x, int y, int rotateCenterx, int rotateCentery, float arg) {
		canvas.save();
		canvas.rotate(arg, x, y);
		paint(canvas, rotateCenterx, rotateCentery);
		canvas.restore();
	}
	
	public void paintClip(Canvas canvas, int x, int y, int clipx, int clipy, int clipwidth, int clipheight, float arg) {
		canvas.save();
		canvas.rotate(arg, x, y);
        // The clip box is clipwidth wide, centred on clipx, and spans clipheight pixels ending at
        // clipy, so only the part of the sprite above clipy is shown.
        canvas.clipRect(clipx - clipwidth / 2, clipy - clipheight, clipx - clipwidth / 2 + clipwidth, clipy - clipheight + clipheight);
		paint(canvas, clipx, clipy);
		canvas.restore();
	}
	
	public void setTransform(byte _transfrom){
		transfrom = _transfrom;
	}
	
	public int getTransfrom(){
		return transfrom;
	}
	
	public void setVisible(boolean _visible){
		isVisible = _visible;
	}
	
	public boolean getVisible(){
		return isVisible;
	}
	
	public int getX(){
		return xSprite;
	}
	
	public int getY(){
		return ySprite;
	}
	
	public int getActionNumber(){
		return data.actionNumber;
	}
	
	public int getAction(){
		return actionIndex;
	}
	
	public int getFrame(){
		return frameIndex;
	}
	
	public int getFrameNumber(){
		return data.frameNumber;
	}
	
	public int getSequence(){
		return sequenceIndex;
	}

	/**
	 * Bounds come straight from the frame header for frameIndex, relative to the sprite origin,
	 * ignoring position and transform.
	 */
	public int getFrameLeft(){
		// A frame with no tiles reports empty bounds.
		return data.frameData[frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER] == 0 ? 0 : data.frameData[frameIndex][SpriteData.FRAME_TAG_AREA_LEFT];
	}
	
	public int getFrameRight(){
		return data.frameData[frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER] == 0 ? 0 : data.frameData[frameIndex][SpriteData.FRAME_TAG_AREA_RIGHT];
	}

	public int getFrameTop(){
		return data.frameData[frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER] == 0 ? 0 : data.frameData[frameIndex][SpriteData.FRAME_TAG_AREA_TOP];
	}
	
	public int getFrameBottom(){
		return data.frameData[frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER] == 0 ? 0 : data.frameData[frameIndex][SpriteData.FRAME_TAG_AREA_BOTTOM];
	}

	public int getFrameWidth(){
		return getFrameRight() - getFrameLeft();
	}
	
	public int getFrameHeight(){
		return getFrameBottom() - getFrameTop();
	}
	
	/**
	 * Counts the reference points of the frame at the current sequence position, while
	 * getFrameReferencePointData reads from frameIndex.
	 */
	public int getFrameReferencePointNumber(){
		return data.frameData[getSequenceFrameIndex(sequenceIndex)][SpriteData.FRAME_TAG_REFERENCE_POINT_NUMBER];
	}

	public int getFrameReferencePointX(int _index){
		if(_index < 0 || _index >= getFrameReferencePointNumber())
			throw new ArrayIndexOutOfBoundsException();
		
		int [] temp = getFrameReferencePointData(_index);

		return temp[0];
	}
	
	public int getFrameReferencePointY(int _index){
		if(_index < 0 || _index >= getFrameReferencePointNumber())
			throw new ArrayIndexOutOfBoundsException();
		
		int [] temp = getFrameReferencePointData(_index);

		return temp[1];
	}
	
	public int getFrameCollidesNumber(){
		return data.frameData[getSequenceFrameIndex(sequenceIndex)][SpriteData.FRAME_TAG_COLLIDES_NUMBER];
	}
	
	/**
	 * Like the other getFrameCollides accessors, this builds the whole transformed,
	 * world-positioned box and returns one field, without checking the index.
	 */
	public int getFrameCollidesX(int _index){
		int [] temp = getFrameCollidesData(_index);
		return temp[0];
	}
	
	public int getFrameCollidesY(int _index){
		int [] temp = getFrameCollidesData(_index);
		return temp[1];
	}
	
	public int getFrameCollidesWidth(int _index){
		int [] temp = getFrameCollidesData(_index);
		return temp[2];
	}
	
	public int getFrameCollidesHeight(int _index){
		int [] temp = getFrameCollidesData(_index);
		return temp[3];
	}
	
	/**
	 * Each tile entry is tile index, x offset, y offset and transform code, starting after
	 * FRAME_HEADER_SIZE; x and y are relative to (_x, _y).
	 */
	public void drawFrame(Canvas canvas, int _x, int _y, int _frameIndex, byte _transfrom){
		int x,y,w,h;

		byte tileTransform;
		
		int offset = SpriteData.FRAME_HEADER_SIZE;
		for(int i = 0; i < data.frameData[_frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER]; i++, offset += SpriteData.SIZE_TILE_DATA){
			int tileIndex = data.frameData[_frameIndex][offset + 0];
			x = data.frameData[_frameIndex][offset + 1];
			y = data.frameData[_frameIndex][offset + 2];
			int tileTransfromCode = data.frameData[_frameIndex][offset + 3];
			tileTransform = getTansformValueForTile(tileTransfromCode);
			int tempx = data.tileData[tileIndex][SpriteData.TILE_TAG_X];
			int tempy = data.tileData[tileIndex][SpriteData.TILE_TAG_Y];
			int tempw = data.tileData[tileIndex][SpriteData.TILE_TAG_W];
			int temph = data.tileData[tileIndex][SpriteData.TILE_TAG_H];
			// With no sprite transform, tiles are drawn with their own transform at their stored
			// offsets.
			if(_transfrom != Render.TRANSFORM_NONE){
				// quarter turns swap the tile's width and height
				switch (tileTransform) {
				case Render.TRANSFORM_ROT90:
				case Render.TRANSFORM_ROT270:
				case Render.TRANSFORM_MIRROR_ROT90:
				case Render.TRANSFORM_MIRROR_ROT270:
					w = temph;
					h = tempw;
					break;
				default:
					w = tempw;
					h = temph;
					break;
				}
				// The tile's transform is composed with the sprite's through Render's lookup
				// table, indexed by tile transform then sprite transform.
				tileTransform = Render.TRANSFORM_TABLE[tileTransform][_transfrom];
				int [] temp = new int[4];
				temp[0] = x;
				temp[1] = y;
				temp[2] = w;
				temp[3] = h;
				// Only the position is taken from the transformed rectangle; the source rectangle
				// passed to Render stays the tile's untransformed size.
				temp = Util.getRectTransfromValue(temp, _transfrom);
				x = temp[0];
				y = temp[1];
			}
			Render.drawImageTransformClip(canvas, data.imgSprite, _x + x, _y + y, tempx, tempy, tempw, temph, tileTransform, Render.LEFT | Render.TOP);
		}
	}
	
	public void drawActionCollideRect(Canvas canvas, int _color){
		// Action boxes are relative, so the sprite position is added here, unlike
		// drawFrameCollideRect whose boxes already include it.
		int [] collidesRect = Util.getRectTransfromValue(actionCollides[actionIndex], transfrom);
		Render.drawRect(canvas, xSprite + collidesRect[0], ySprite + collidesRect[1], collidesRect[2], collidesRect[3], _color);
	}
	
	public void drawFrameCollideRect(Canvas canvas, int _index, int _color) {
		if(_index < getFrameCollidesNumber()){			
			int [] collidesRect = getFrameCollidesData(_index);
			Render.drawRect(canvas, collidesRect[0], collidesRect[1], collidesRect[2], collidesRect[3], _color);
		}
	}
	
	public void drawReferencePoint(Canvas canvas, int _index, int _color) {
		if(_index < getFrameReferencePointNumber()){			
			int [] temp = getFrameReferencePointData(_index);
			// A zero-length line marks the reference point as a single dot.
			Render.drawLine(canvas, temp[0], temp[1], temp[0], temp[1], _color);
		}
	}
	
	public void setActionCollides(int _action, int [] _collide){
		if(_action >= 0 && _action < data.actionNumber){
			// The caller's array is stored by reference and must hold x, y, width and height at
			// indexes 0 to 3.
			actionCollides[_action] = _collide;
		}
	}
	
	public boolean getActionPlayOver(){
		return isActionPlayOver;
	}
	
	public boolean getActionPlayPause(){
		return isActionPlayPause;
	}
	
	public void setActionPlayPause(boolean pause){
		isActionPlayPause = pause;
	}
	
	public void setActionPlayPrevious(boolean previous){
		isActionPlayPrevious = previous;
	}
	
	public int getActionCollidesX(){
		int [] temp = Util.getRectTransfromValue(actionCollides[actionIndex], transfrom);
		return temp[0];
	}
	
	public int getActionCollidesY(){
		int [] temp = Util.getRectTransfromValue(actionCollides[actionIndex], transfrom);
		return temp[1];
	}
	
	public int getActionCollidesWidth(){
		int [] temp = Util.getRectTransfromValue(actionCollides[actionIndex], transfrom);
		return temp[2];
	}
	
	public int getActionCollidesHeight(){
		int [] temp = Util.getRectTransfromValue(actionCollides[actionIndex], transfrom);
		return temp[3];
	}
	
	public int getActionCollidesSideLeft(){
		return xSprite + getActionCollidesX();
	}
	
	public int getActionCollidesSideRight(){
		return xSprite + getActionCollidesX() + getActionCollidesWidth();
	}
	
	public int getActionCollidesSideTop(){
		return ySprite + getActionCollidesY();
	}
	
	public int getActionCollidesSideBottom(){
		return ySprite + getActionCollidesY() + getActionCollidesHeight();
	}
	
	public int getSequenceFrameNumber(){
		// Each action row holds its frame count under ACTION_TAG_FRAME_NUMBER and its frame
		// indexes from ACTION_HEADER_SIZE on.
		return data.actionData[actionIndex][SpriteData.ACTION_TAG_FRAME_NUMBER];
	}
	
	public int getSequenceFrameNumber(int _actionIndex){
		return data.actionData[_actionIndex][SpriteData.ACTION_TAG_FRAME_NUMBER];
	}
	
	public int getSequenceFrameIndex(int _index){
		return data.actionData[actionIndex][_index + SpriteData.ACTION_HEADER_SIZE];
	}
	
	/**
	 * The other sprite's box is already in world coordinates; with Check set, an invisible sprite
	 * on either side never collides, and with Check clear visibility is ignored.
	 */
	public boolean isFrameCollidesWith(SpriteX _other, int _indexOther, int _indexFrame, boolean Check) {
		if(Check){
			if(!_other.isVisible || !isVisible)
				return false;
		}
		
		int [] rect = _other.getFrameCollidesData(_indexOther);

		return isFrameCollidesWith(rect[0], rect[1], rect[2], rect[3], _indexFrame, Check);
	}
	
	public boolean isFrameCollidesWith(int x, int y, int w, int h, int _indexFrame, boolean Check) {
		if (Check) {
			if (!isVisible)
				return false;
		}

		// Only the index into this frame's boxes is checked; the other sprite's index is not.
		if (_indexFrame < 0 || _indexFrame >= getFrameCollidesNumber())
			throw new ArrayIndexOutOfBoundsException();

		int[] temp = getFrameCollidesData(_indexFrame);
		return Util.isRectIntersectRect(x, y, w, h, temp[0], temp[1], temp[2], temp[3]);
	}
	
	/**
	 * This maps the file's tile codes 0 to 7 onto Render's TRANSFORM_ values. Unknown codes become
	 * TRANSFORM_NONE.
	 */
	private byte getTansformValueForTile(int _value){
		int temp;
		switch (_value) {
		case 1:
			temp = Render.TRANSFORM_MIRROR_ROT180;
			break;
		case 2:
			temp = Render.TRANSFORM_MIRROR;
			break;
		case 3:
			temp = Render.TRANSFORM_ROT180;
			break;
		case 4:
			temp = Render.TRANSFORM_MIRROR_ROT270;
			break;
		case 5:
			temp = Render.TRANSFORM_ROT90;
			break;
		case 6:
			temp = Render.TRANSFORM_ROT270;
			break;
		case 7:
			temp = Render.TRANSFORM_MIRROR_ROT90;
			break;
		case 0:
		default:
			temp = Render.TRANSFORM_NONE;
			break;
		}
		// Each Render constant is narrowed to a byte for the transform table and drawing calls.
		return (byte)temp;
	}
	
	/**
	 * With three frames the index runs 0, 1, 2, 0, 1; the play-over flag turns on at the step that
	 * wraps to 0 and off again at the step to 1.
	 */
	private void nextFrame() {
		sequenceIndex++;
		sequenceIndex = sequenceIndex % getSequenceFrameNumber();
		setFrame(getSequenceFrameIndex(sequenceIndex));
		if(isActionPlayOver == false) {
			if(sequenceIndex == 0)
				isActionPlayOver = !isActionPlayOver;
		}
		else
			isActionPlayOver = !isActionPlayOver;
	}
	
	/**
	 * Mirrors nextFrame: stepping back from 0 wraps to the last entry, and that wrap sets the
	 * play-over flag for one step.
	 */
	private void prevFrame() {
		if(sequenceIndex == 0)
			sequenceIndex = getSequenceFrameNumber() - 1;
		else
			sequenceIndex--;
		setFrame(getSequenceFrameIndex(sequenceIndex));
		if(isActionPlayOver == false) {
			if(sequenceIndex == getSequenceFrameNumber() - 1)
				isActionPlayOver = !isActionPlayOver;
		}
		else
			isActionPlayOver = !isActionPlayOver;
	}
	
	private int [] getFrameCollidesData(int _index){
		int [] temp = new int[4];

		// Collision entries follow all tile entries; with 2 tiles, box 1 starts at
		// FRAME_HEADER_SIZE + 2 * SIZE_TILE_DATA + SIZE_COLLISION_DATA.
		int offset = SpriteData.FRAME_HEADER_SIZE + data.frameData[frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER] * SpriteData.SIZE_TILE_DATA
				+ _index * SpriteData.SIZE_COLLISION_DATA;
		temp[0] = data.frameData[frameIndex][offset + 0];
		temp[1] = data.frameData[frameIndex][offset + 1];
		temp[2] = data.frameData[frameIndex][offset + 2];
		temp[3] = data.frameData[frameIndex][offset + 3];
		
		// The box is transformed relative to the sprite origin first, then shifted by the
		// position, so the result is in world coordinates.
		temp = Util.getRectTransfromValue(temp, transfrom);
		
		temp[0] += xSprite;
		temp[1] += ySprite;
		
		return temp;
	}
	
	private int [] getFrameReferencePointData(int _index){
		// Reference points follow the tile and collision entries, so their offset skips both
		// blocks.
		int offset = SpriteData.FRAME_HEADER_SIZE + data.frameData[frameIndex][SpriteData.FRAME_TAG_TILE_NUMBER] * SpriteData.SIZE_TILE_DATA
				+ data.frameData[frameIndex][SpriteData.FRAME_TAG_COLLIDES_NUMBER] * SpriteData.SIZE_COLLISION_DATA
				+ _index * SpriteData.SIZE_REFERENCE_POINT_DATA;
		
		int x = data.frameData[frameIndex][offset + 0];
		int y = data.frameData[frameIndex][offset + 1];
		
		// A four-slot rectangle with zero size is used so the point can go through the same
		// rectangle transform as collision boxes.
		int [] temp = new int[4];
		temp[0] = x;
		temp[1] = y;
		
		temp = Util.getRectTransfromValue(temp, transfrom);
		
		temp[0] += xSprite;
		temp[1] += ySprite;
		
		return temp;
	}
	
	/**
	 * Draws one tile at (x, y) with the given transform, without combining it with the sprite's
	 * own transform or position.
	 */
	public void drawTile(Canvas canvas, int x, int y, int tileIndex, byte transform) {
		int tempx = data.tileData[tileIndex][SpriteData.TILE_TAG_X];
		int tempy = data.tileData[tileIndex][SpriteData.TILE_TAG_Y];
		int tempw = data.tileData[tileIndex][SpriteData.TILE_TAG_W];
		int temph = data.tileData[tileIndex][SpriteData.TILE_TAG_H];
		
		Render.drawImageTransformClip(canvas, data.imgSprite, x, y, tempx, tempy, tempw, temph, transform, Render.LEFT | Render.TOP);
	}
	
	/**
	 * Sets the number of paint calls per animation step; countchange is not reset, so the next
	 * step may come sooner than the new count.
	 */
	public void setchangemax(int change) {
		countmax = change;
	}
}
