package it.fgs.internal;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.IEntity;

public class CustomBoundsCamera extends BoundCamera {
	private IEntity chaseEntity;

	public CustomBoundsCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	public void setChaseEntity(IEntity pChaseEntity) {
		// Kept here because updateChaseEntity reads this field instead of the superclass's chase
		// state.
		this.chaseEntity = pChaseEntity;

		super.setChaseEntity(pChaseEntity);
	}

	@Override
	public void updateChaseEntity() {
		// With no chase entity, the camera is left where it is.
		if (this.chaseEntity != null) {
			float[] centerCoordinates = this.chaseEntity.getSceneCenterCoordinates();
			// Keep the camera centered a fixed distance ahead of the chased entity on the x axis
			this.setCenter(centerCoordinates[0] + 680.0F, centerCoordinates[1]);
		}
	}

}
