// Stand-in for AndEngine's UpdateHandlerList: update handlers run in their order on each update,
// from a copy, so that a handler may register or unregister handlers while they run.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this))
			handler.onUpdate(pSecondsElapsed);
	}
}
