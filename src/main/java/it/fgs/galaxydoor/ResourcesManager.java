/*
 * Holds the game's shared textures and fonts in one instance, whose public fields scenes read
 * directly. prepareManager must run first, because every loader builds its textures through the
 * stored activity. Each loader points the static asset base path of AndEngine's region factory at
 * its own folder, creates regions on an atlas, and then packs and uploads the atlas to the GPU;
 * the unload methods free atlases and clear region fields. SceneManager calls loadMenuResources
 * and loadGameResources each time it creates those scenes, so every call builds new atlases.
 */
package it.fgs.galaxydoor;

import android.graphics.Color;

import it.fgs.internal.CustomBoundsCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	
	//----------------------------------------
	// VARIABLES
	//----------------------------------------
	
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	
    /**
     * Set by prepareManager and null until then, so any loader called earlier throws
     * NullPointerException.
     */
    public Engine engine;
    public MainActivity activity;
    public CustomBoundsCamera camera;
    public VertexBufferObjectManager vbom;
    
    // Splash screen resources
    public BitmapTextureAtlas splashTextureAtlas;
    public ITextureRegion splash_region;
    
    
    // Menu resources
    public BuildableBitmapTextureAtlas menuAtlas;
    public ITiledTextureRegion menu_back_region;
    public ITextureRegion playRegion, titleRegion, 
						easyPlayRegion, normalPlayRegion, hardPlayRegion;
    
    // Game resources 
    public BuildableBitmapTextureAtlas angelAtlas, devilAtlas;
    public TiledTextureRegion angelRegion, devilRegion;
    public BitmapTextureAtlas backgroundAtlas;
    public ITextureRegion background_region;
    public BuildableBitmapTextureAtlas backMenuAtlas;
    public ITextureRegion scoreBoardRegion, replayRegion, backMenuRegion;
   
    public Font font;
    public Font loadFont;
    
	//----------------------------------------
	// CONSTRUCTOR
	//----------------------------------------

    private ResourcesManager() {
        
    }
    
    public void loadMenuResources()
    {
        loadMenuGraphics();
        loadMenuAudio();
    }

    public void loadGameResources()
    {
        loadGameGraphics();
        loadGameAudio();
    }

    
    private void loadMenuGraphics() 
    {
        // The base path is static and shared by all loaders, so it is set again here before any
        // region is created.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // 3920x2080 holds the two-tile background sheet and the buttons; regions get their places
        // only when the atlas is built below.
        menuAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 3920, 2080, TextureOptions.BILINEAR);
        // Split into 2 columns and 1 row, which gives two tiles.
        menu_back_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuAtlas, activity, "menu_background.png", 2,1);
        playRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "play.png");
        easyPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "easy.png");
        normalPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "normal.png");
        hardPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "hard.png");
        titleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuAtlas, activity, "title.png");
        try
        {
          // Packs the regions with no border, 1 pixel between sources and no padding, then uploads
          // the atlas. If packing fails, the error is logged and the atlas is never loaded.
          this.menuAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          this.menuAtlas.load();
        }
        catch(final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
          Debug.e(e);
        }
    }
    
    private void loadMenuAudio()
    {
        
    }
    
    private void loadGameGraphics()
    {
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
    	angelAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 768, 808, TextureOptions.BILINEAR);
    	// One column and one row, so the tiled region is the whole image as a single tile.
    	angelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(angelAtlas, activity, "angel.png", 1,1);
    	
    	devilAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 768, 808, TextureOptions.BILINEAR);
    	devilRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(devilAtlas, activity, "devil.png", 1,1);
    	
    	// The scoreboard, replay and back images share one 1920x1080 atlas.
    	backMenuAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1920, 1080, TextureOptions.BILINEAR);
    	scoreBoardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backMenuAtlas, activity, "scoreBoard.png");
    	replayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backMenuAtlas, activity, "replay.png");
    	backMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backMenuAtlas, activity, "back.png");
    	
    	// A plain atlas with the background fixed at (0, 0) needs no build step, only a load.
    	backgroundAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1920, 1080, TextureOptions.BILINEAR);
    	background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, activity, "background.png", 0, 0);
    	
    	try
        {
    		
    		// Sources are packed tightly with no spacing. All atlases build inside one try, so a
    		// failure skips every later build and load, the background's included.
    		this.angelAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.angelAtlas.load();
            
            this.devilAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.devilAtlas.load();
            
            this.backMenuAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.backMenuAtlas.load();
            
            
            this.backgroundAtlas.load();
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            e.printStackTrace();
        }
    }
    
    private void loadGameFonts() {
    	
    }
    
    private void loadGameAudio()
    {
       
    }
    
    /**
     * A 512x512 atlas holds the splash image at its origin and is loaded at once; SceneManager
     * calls this before it creates the splash scene.
     */
    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    
    public void unloadSplashScreen()
    {
        // Frees the texture; loadSplashScreen would create a new atlas.
        splashTextureAtlas.unload();
        splash_region = null;
    }
    
    public void unloadMenuScreen() {
    	// Frees the menu atlas texture; loadMenuResources creates a new atlas and regions before
    	// the menu or choice scene is built again.
    	menuAtlas.unload();
    	menu_back_region = null;
    	playRegion = null;
    }
    
    public void unloadGameResources()
    {
        // Each atlas is checked for null, so this can run before loadGameResources has created
        // them.
        if (angelAtlas != null)
        {
        	angelAtlas.unload();
        	angelRegion = null;
        }
        if (devilAtlas != null)
        {
        	devilAtlas.unload();
        	devilAtlas = null;
        }
        if (backMenuAtlas != null)
        {
        	backMenuAtlas.unload();
        	replayRegion = null;
        	backMenuRegion = null;
        }
        if (backgroundAtlas != null)
        {
        	backgroundAtlas.unload();
        	background_region = null;
        }
            
    }
    
    /**
     * Stores the engine, activity, camera and buffer manager that the loaders and scenes use;
     * MainActivity calls it from onCreateResources.
     */
    public static void prepareManager(Engine engine, MainActivity activity, CustomBoundsCamera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }
    
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

	public void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
        
        // Each font renders its glyphs into its own texture: this 512x512 one holds the 80-point
        // glyphs, and the 1024x1024 one below holds the larger 120-point glyphs.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Anti-aliased yellow text with a 2-pixel black outline.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), 
        		"shelman.ttf", 80f, true, Color.YELLOW, 2f,Color.BLACK);
        
        // Uploads the font texture so that text can be drawn with it.
        font.load();
        
        final ITexture loadingFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        loadFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), loadingFontTexture, activity.getAssets(), 
        		"shelman.ttf", 120f, true, Color.YELLOW, 2f,Color.BLACK);
        
        loadFont.load();
	}
}
