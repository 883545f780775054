package it.fgs.galaxydoor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Box2D contact listener; bodies are matched by their String user data.
 */
public class ContactsListener implements ContactListener {

	private static ContactsListener instance;
	
	private boolean gameOver = false;

	//----------------------------------------
	// CONSTRUCTORS
	//----------------------------------------

	private ContactsListener() {
	}

	//----------------------------------------
	// INSTANCE
	//----------------------------------------

	public static ContactsListener getInstance() {
		// Created on the first call; every later call returns the same listener.
		if (instance == null) {
			instance = new ContactsListener();
		}
		return instance;
	}

	//----------------------------------------
	// CLASS LOGIC
	//----------------------------------------

	public void reset() {
		
		gameOver = false;
	}
	
	public void start() {

		gameOver = false;
	}

	public boolean isGameOver() {
		return gameOver;
	}


	//----------------------------------------
	// CONTACT LISTENER METHODS
	//----------------------------------------

	@Override
	public void beginContact(Contact contact) {
		final Fixture entity1 = contact.getFixtureA();
		final Fixture entity2 = contact.getFixtureB();

		// Contacts where either body has no user data are ignored, so equals() below never runs on
		// null.
		if (!areValidFixtures(entity1, entity2))
			return;
		
	    // The line may be either fixture: both orders are matched.
	    if ((entity1.getBody().getUserData().equals("line") &&
	    		entity2.getBody().getUserData().equals("upperLimit")) || (entity1.getBody().getUserData().equals("line") &&
			    		entity2.getBody().getUserData().equals("lowerLimit")))
		{
			
			// Stops the line where it touches either limit.
			entity1.getBody().setLinearVelocity(0f, 0f);
			return;
		}
	    if ((entity2.getBody().getUserData().equals("line") &&
	    		entity1.getBody().getUserData().equals("upperLimit")) || (entity2.getBody().getUserData().equals("line") &&
			    		entity1.getBody().getUserData().equals("lowerLimit")))
		{
			entity2.getBody().setLinearVelocity(0f, 0f);
			return;
		}
		
	}

	@Override
	public void endContact(Contact contact) {
		final Fixture entity1 = contact.getFixtureA();
		final Fixture entity2 = contact.getFixtureB();

		if (!areValidFixtures(entity1, entity2))
			return;
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	//----------------------------------------
	// PRIVATE METHODS
	//----------------------------------------

	private boolean areValidFixtures(Fixture entity1, Fixture entity2) {

		return (entity1.getBody().getUserData() != null && entity2.getBody().getUserData() != null);
	}

}
