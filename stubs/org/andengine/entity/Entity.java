// Stand-in for AndEngine's Entity: position, size, rotation, children sorted by zIndex, and update
// handlers run on each update. Nothing is drawn; preDraw is there for subclasses to override.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mRotation;
	private int mZIndex;
	private IEntity mParent;
	private boolean mDisposed;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/** Nothing is drawn and touches are tested on the unscaled bounds, so the scale is not kept. */
	public void setScale(float pScale) {
	}

	/** Nothing is drawn, so the colour is not kept. */
	public void setColor(Color pColor) {
	}

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(IEntity pParent) {
		mParent = pParent;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	// ---------------------------------------- children

	public void attachChild(IEntity pEntity) {
		// Unlike AndEngine, which throws IllegalStateException when the entity already has a
		// parent, this stub attaches it anyway and leaves it in the old parent's list too.
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		pEntity.setParent(null);
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (IEntity child : mChildren)
			child.setParent(null);
		mChildren.clear();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	/** Lower zIndex first, so drawn first; equal ones keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<IEntity>() {
			@Override
			public int compare(IEntity pA, IEntity pB) {
				return Integer.compare(pA.getZIndex(), pB.getZIndex());
			}
		});
	}

	// ---------------------------------------- updates

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	/** No entity modifier can be registered with this stand-in, so there is none to clear. */
	public void clearEntityModifiers() {
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the update handlers, then updates the children; copies allow changes while running. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (IEntity child : new ArrayList<IEntity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}

	// ---------------------------------------- coordinates and touches

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		if (mParent == null)
			return new float[] { mX + pX, mY + pY };
		return mParent.convertLocalToSceneCoordinates(mX + pX, mY + pY);
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	/** Hit test on the unrotated, unscaled bounds, in the coordinates of the scene it is in. */
	public boolean contains(float pX, float pY) {
		float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		return pX >= topLeft[0] && pX <= topLeft[0] + mWidth && pY >= topLeft[1] && pY <= topLeft[1] + mHeight;
	}

	/** Called for a touch within the bounds once registered as a touch area; true consumes it. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public void dispose() {
		mDisposed = true;
	}
}
