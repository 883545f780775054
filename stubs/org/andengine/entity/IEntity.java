// Stand-in for AndEngine's IEntity: a node of the scene graph, placed by its top-left corner
// relative to its parent, with y growing downwards.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	IEntity getParent();

	void setParent(IEntity pParent);

	int getZIndex();

	void setZIndex(int pZIndex);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	IEntity getChildByIndex(int pIndex);

	int getChildCount();

	void onUpdate(float pSecondsElapsed);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	float[] getSceneCenterCoordinates();
}
