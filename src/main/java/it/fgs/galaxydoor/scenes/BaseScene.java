package it.fgs.galaxydoor.scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import it.fgs.galaxydoor.ResourcesManager;
import it.fgs.galaxydoor.SceneManager;
import it.fgs.internal.CustomBoundsCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This is the super class representing every scene
 */
public abstract class BaseScene extends Scene {
  // /////////////////////////////////////////////////////////////////////////////////////////////
  // Sound preference 
  // /////////////////////////////////////////////////////////////////////////////////////////////

  private boolean soundChecked = false;
  private boolean currSoundPref = true;

  /**
   * Reads "soundPref", defaulting to true when unset. While soundChecked stays false, every call
   * reads the preference again.
   */
  public boolean isSoundEnabled() {
    if (soundChecked) {
      return currSoundPref;
    } else {
      currSoundPref = soundPrefs.getBoolean("soundPref", true);
      return currSoundPref;
    }
  }

  // Set the sound preference and update the shared preference in the device
  public void setSoundPref(boolean musicflag) {
    // commit() writes synchronously. currSoundPref is not touched here; isSoundEnabled picks up
    // the new value on its next read.
    soundEditor.putBoolean("soundPref", musicflag);
    soundEditor.commit();
  }

  // Set the info for the first time the user opens the game
  public void setFirstTime(boolean firstTime) {
    firstTimeEditor.putBoolean("firstTime", firstTime);
    firstTimeEditor.commit();
  }

  // Return true if the user is firs time that launch the game
  public boolean isFirstTime() {
    // Defaults to true, so a fresh install counts as a first launch until setFirstTime(false) is
    // stored.
    return firstTimePrefs.getBoolean("firstTime", true);
  }
  // /////////////////////////////////////////////////////////////////////////////////////////////
  // Variables
  // /////////////////////////////////////////////////////////////////////////////////////////////

  // Resources manager.
  protected ResourcesManager resourcesManager;
  // Sahred preferences
  private SharedPreferences soundPrefs;
  private SharedPreferences firstTimePrefs;
  private SharedPreferences.Editor soundEditor;
  private SharedPreferences.Editor firstTimeEditor;
  // Game engine i.e the game
  protected Engine engine;
  // The activity itself used when switching for scene
  protected Activity activity;
  // Vertex buffer handler.
  protected VertexBufferObjectManager vbom;
  // This is the camera in game. With this object we can manage the zoom our position in the
  // screen.
  protected CustomBoundsCamera camera;
  protected Vibrator vibrator;
  
  // /////////////////////////////////////////////////////////////////////////////////////////////
  // Constructor
  // /////////////////////////////////////////////////////////////////////////////////////////////

  // Every scene has a reference to resource manager and contains its
  public BaseScene() {
    this.resourcesManager = ResourcesManager.getInstance();
    this.engine = resourcesManager.engine;
    this.activity = resourcesManager.activity;
    this.vbom = resourcesManager.vbom;
    this.camera = resourcesManager.camera;
    this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    this.soundPrefs = activity.getSharedPreferences("soundPref", Context.MODE_PRIVATE);
    // The file name "firtsTime" must stay as spelled. Renaming it would orphan the stored flag and
    // make every user a first-timer again.
    this.firstTimePrefs = activity.getSharedPreferences("firtsTime", Context.MODE_PRIVATE);
    this.soundEditor = soundPrefs.edit();
    this.firstTimeEditor = firstTimePrefs.edit();
    // Runs from the superclass constructor, so every field above must already be set. Subclass
    // field initializers run afterwards and can overwrite what createScene assigned.
    createScene();
  }

  // /////////////////////////////////////////////////////////////////////////////////////////////
  // Methods
  // /////////////////////////////////////////////////////////////////////////////////////////////

  // Abstract methods that must be implemented in every scene
  public abstract void createScene();

  public abstract void onBackKeyPressed();

  public abstract SceneManager.SceneType getSceneType();

  public abstract void disposeScene();

}
