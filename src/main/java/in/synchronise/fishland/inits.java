/*
 * Builds the game's shared scene state at startup and keeps it in static fields that other classes
 * read. gameinit must run first. It derives overallscale from the screen width, creates the fish
 * animations, camera, batch, stage and input chain, and queues one texture atlas on each of four
 * AssetManagers. mountinit, sandinit, plantinit and startinit then fetch those atlases with get,
 * so each may run only after its manager has finished loading. Each of them builds looping layers
 * whose repeat counts come from NoofLoopSprites. shaderinit reads the shader sources from internal
 * files and is called from inside gameinit.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class inits {
    static float overallscale; // scale for all images
    /**
     * dpi holds Gdx.graphics.getDensity() as read in gameinit; centerx and centery are the
     * lower-left corner that places fishtouch in the middle of the screen.
     */
    public static float centerx,centery,dpi;

    /**
     * gameinit queues exactly one atlas on each manager, and only the matching init method reads
     * it back.
     */
    static AssetManager sandmanager,plantmanager,mountmanager,startmanager;

    static looper sand1,sand2,tree,mount1,mount2,mount3,mount4,mount5;
    /**
     * Filled by plantinit with 11 layers.
     */
    static looper plant[];

    /**
     * Filled by startinit with 26 entries.
     */
    static looper1 start[];

   public static fishlisten fl;
    public static Image fishtouch;

    public static ShaderProgram shader,defaultShader;

    static effect part1;

    static TextureAtlas myTextures2;

    /**
     * bgs holds the two background regions; quartertex[0] and quartertex[1] hold the region named
     * 45, unflipped and mirrored.
     */
    static TextureRegion bgs[],quartertex[] = new TextureRegion[3];
    static float topbound;

    static TextureAtlas quarter;

    static InputMultiplexer inputMultiplexer;

    public static Widget camwidget;
    static camcontroller controller;

    static Sprite grad,wave,hb1,hb2;

    static Texture trans,undergrad;

    static BitmapFont font;

    static anims frontfish2,rightfish2,leftfish2; // animations

    static Sprite left45fish,right45fish;

    static float frontsandparallax=1.0f; // lowest layer parallax value

    // intially resize bgs ,moves background and fish touch area to the center & initialise inputs
    public static void gameinit(float width,float height){

        camwidget =new Widget();
        Gdx.app.log("ppi",""+Gdx.graphics.getDensity()); // for debug
        dpi=Gdx.graphics.getDensity();
        // The dpi*160 factors cancel, so overallscale equals width*0.03/96, which is width/3200. A
        // 1280-pixel-wide screen gives 0.4 whatever the density.
        overallscale=(width/(dpi*160))*0.03f*((dpi*160)/96f); // scale derived from the screen width
        System.out.println("Overallscale "+overallscale);

       // setting up animation for fishes
        frontfish2=new anims();
        frontfish2.init("data/anims/front.txt",0,0.0f,0.0f, 1.5384616f*overallscale,0.05f,3, "sounds/23_worm_E_v1.mp3");
        // loadanim runs only when the animation's own manager reports the file as not yet loaded.
        if (!frontfish2.manager.isLoaded(frontfish2.filename))
            frontfish2.loadanim();
        frontfish2.animupdate6();


        rightfish2=new anims();
        rightfish2.init("data/anims/right2.txt",0,0.0f,0.0f,1.1494253f*overallscale,0.05f,3,"sounds/23_worm_E_v1.mp3");
        if (!rightfish2.manager.isLoaded(rightfish2.filename))
            rightfish2.loadanim();
        rightfish2.animupdate6();
        // Only the right-facing animation is flipped; leftfish2 below uses the same right2 data
        // unflipped.
        rightfish2.flip();

        leftfish2=new anims();
        leftfish2.init("data/anims/right2.txt",0,0.0f,0.0f,1.1494253f*overallscale,0.05f,3,"sounds/23_worm_E_v1.mp3");
        if (!leftfish2.manager.isLoaded(leftfish2.filename))
            leftfish2.loadanim();
        leftfish2.animupdate6();

        quarter = new TextureAtlas("data/45.txt");
        // The copy into quartertex[0] must be taken before the flip. The TextureRegion constructor
        // copies the region's current texture coordinates, and findRegion returns the same shared
        // atlas region. quartertex[0] therefore stays unflipped, while quartertex[1] captures the
        // mirrored coordinates.
        quartertex[0] = new TextureRegion(quarter.findRegion("45"));
        quarter.findRegion("45").flip(true,false);
        quartertex[1] = new TextureRegion(quarter.findRegion("45"));
        left45fish=new Sprite(quartertex[0]);
        // Origin at the corner, so setScale grows the sprite from its lower-left point.
        left45fish.setOrigin(0,0);
        left45fish.setScale(overallscale);
        right45fish=new Sprite(quartertex[1]);
        right45fish.setOrigin(0,0);
        right45fish.setScale(overallscale);

        sandmanager=new AssetManager();
        plantmanager = new AssetManager();
        mountmanager = new AssetManager();
        startmanager = new AssetManager();

        // queues all the sprite images for loading
        sandmanager.load("data/sand.txt", TextureAtlas.class); //preload
        plantmanager.load("data/plants.txt",TextureAtlas.class); //preload
        mountmanager.load("data/mountains.txt",TextureAtlas.class); //preload
        startmanager.load("static.txt",TextureAtlas.class);


        // Runs before Home.batch is created; it needs only the internal files and a GL context.
        shaderinit();// create custom and default shaders
//setting up positions for bg sprite

        myTextures2 = new TextureAtlas("data/bg4.txt");
        TextureAtlas myTexture;
        myTexture = new TextureAtlas("data/bg2.txt");
        bgs = new TextureRegion[2];
        bgs[0] = new TextureRegion(myTexture.findRegion("07_DISP"));
        bgs[1] = new TextureRegion(myTextures2.findRegion("bg"));
        // Linear filtering on the bg4 texture smooths the gradient while grad is stretched well
        // past its source size.
        bgs[1].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

        Home.dt=0.0f;

        animations.animinit(width,height); // setting up animations

        // creating background sprite
        grad= new Sprite(bgs[1]);
        // With wave amplitude A on a 1280x720 screen, grad starts at x = -640-10A and y =
        // -480-10A, and spans 1280+20A by 900+20A. That leaves a margin of ten amplitudes on every
        // side of the base rectangle.
        grad.setBounds(-drawNupdate.amplitudeWave*10-width/2,-drawNupdate.amplitudeWave*10-height/1.5f,width+drawNupdate.amplitudeWave*20,height*1.25f+drawNupdate.amplitudeWave*20);


        wave=new Sprite(bgs[0]); // setting up basic background sprite
        wave.setBounds(0,0,width,height);

        // Created before camcontroller and before it is positioned from camwidget below; both use
        // Home.cam.
        Home.cam = new ParallaxCamera(width, height); // camera object used for scrolling etc

        Home.batch = new SpriteBatch(); // called anywhere

        font=new BitmapFont(Gdx.files.internal("data/arial-15.fnt"), false); // bitmap font for text

        Home.fishstate=5;

        Home.stage = new Stage();

        // trans is the image of the fishtouch hit area, drawn at half alpha through setColor.
        trans=new Texture(Gdx.files.internal("data/trans.png"),false); // image for the hit box at center of screen
        undergrad = new Texture(Gdx.files.internal("grad.png"),false);
        fishtouch=new Image(new TextureRegion(trans));
        fishtouch.setColor(1,1,1,0.5f);

        // Corner origin keeps the lower-left at centerx/centery under any later scale.
        fishtouch.setOrigin(0,0);

            Home.stage.addActor(fishtouch);

        Home.stage.addActor(camwidget);

        // Size must be set before centerx and centery are computed, since they subtract half of
        // it. With overallscale 0.4 the box is 109.6 by 173.6, so on a 1280x720 screen centerx is
        // 585.2 and centery 273.2.
        fishtouch.setWidth(274*overallscale);
        fishtouch.setHeight(434*overallscale);
        fl = new fishlisten();

        // fl gets touches on fishtouch only through the stage, which is the second processor in
        // the multiplexer.
        fishtouch.addListener(fl);

        controller=new camcontroller(Home.cam);



        // InputMultiplexer stops at the first processor that returns true, so any event the
        // controller consumes never reaches the stage or fishtouch.
        inputMultiplexer = new InputMultiplexer(controller, Home.stage); // camera controller takes input first, then the stage

        Gdx.input.setInputProcessor(inputMultiplexer);

        centerx=width/2-fishtouch.getWidth()/2;
        centery=height/2-fishtouch.getHeight()/2;

        fishtouch.setPosition(centerx,centery);

        anims.animstart=true;
        Home.movecam=true;
        // The camera is placed at camwidget's position; with overallscale 0.4 that is (237.6,
        // -200).
        camwidget.setPosition(594*overallscale,-500*overallscale);
        Home.cam.position.set(camwidget.getX(),camwidget.getY(),0);

        // A duration of 0 makes the scale to 0.7 take effect at the first stage act; the parallel
        // wrapper holds just this one action.
        camwidget.addAction(Actions.parallel(Actions.scaleTo(0.7f, 0.7f, 0, Interpolation.pow2)));

        topbound=0;

        part1= new effect("test1.p",20,width/2,width/2,-1600*overallscale,false,60*overallscale);
    }

    /**
     * mo1ad and mo2ad are read but never assigned in this class, so they start at 0 as static
     * floats.
     */
    static float mountscale,sandscale,plantscale,startscale,mo1ad,mo2ad,plantgap,mountgap1;
    static float mountgap2,mountwidth1,mountwidth2,bgmountainparallax=0.95f;

    // setting up far range mountains
    public static void mountinit(float width, float height){

        mountscale= 1.8867925f*overallscale;
        mountgap1=3125*overallscale;
        mountgap2=7812*overallscale;

        // Each gap is divided by Home.w, rounded up to a whole count, and multiplied by width.
        // With overallscale 0.4 and both widths 1280, mountgap1 is 1250 and ceil(0.977)=1, giving
        // 1280. mountgap2 is 3124.8 and ceil(2.44)=3, giving 3840.
        mountwidth1=(float)Math.ceil(mountgap1/ Home.w)* width;
        mountwidth2=(float)Math.ceil(mountgap2/ Home.w)* width;

     // Both mountains use mountgap1 and bgmountainparallax (0.95); the three rocks use mountgap2
     // and parallax 1. For mount1 with overallscale 0.4, mountscale is about 0.755 and its size
     // about 390.2. On a 1280 screen that gives ceil(1280/1640.2 + 1) = 2.
     mount1=new looper(mountmanager.get("data/mountains.txt",TextureAtlas.class),"mountain 1", NoofLoopSprites(517*mountscale,width,mountgap1,mo1ad),mountwidth1,100f,-235*overallscale,0.9f,width,bgmountainparallax,false,mountscale);
     mount2=new looper(mountmanager.get("data/mountains.txt",TextureAtlas.class),"mountain 2", NoofLoopSprites(567*mountscale,width,mountgap1,mo1ad),mountwidth1,2000*overallscale,-187*overallscale,0.9f,width,bgmountainparallax,false,mountscale);
     mount3=new looper(mountmanager.get("data/mountains.txt",TextureAtlas.class),"rock 1", NoofLoopSprites(507*mountscale,width,mountgap2,mo2ad),mountwidth2,1562*overallscale,-312*overallscale,1f,width,1f,false,mountscale);
     mount4=new looper(mountmanager.get("data/mountains.txt",TextureAtlas.class),"2nd rock", NoofLoopSprites(463*mountscale,width,mountgap2,mo2ad),mountwidth2,4690*overallscale,-312*overallscale,1f,width,1f,false,mountscale);
    mount5=new looper(mountmanager.get("data/mountains.txt",TextureAtlas.class),"third rock", NoofLoopSprites(271*mountscale,width,mountgap2,mo2ad),mountwidth2,7812*overallscale,-312*overallscale,1f,width,1f,false,mountscale);

}


    // setting up the sand layers and trees
    public static void sandinit(float width, float height){

        sandscale=1.5384616f*overallscale;
// Shared x offset for all three sand layers: 609.5 on a 1280-wide screen.
float off=width/2.1f;
        // Sand layers pass gap 0, so the count is ceil(width/size + 1 + saad). With overallscale
        // 0.4, sandscale is about 0.615 and frontsand's size is 800, giving ceil(1.6 + 1) = 3 on a
        // 1280 screen.
        sand1=new looper(sandmanager.get("data/sand.txt",TextureAtlas.class),"frontsand", NoofLoopSprites(1300*sandscale,width,0,saad),sandscale*1297,off,-1730*overallscale,frontsandparallax,width,frontsandparallax,false,sandscale);
        sand2=new looper(sandmanager.get("data/sand.txt",TextureAtlas.class),"backsand", NoofLoopSprites(1640*sandscale,width,0,saad),sandscale*1637,off,-350*overallscale,frontsandparallax,width,frontsandparallax,false,sandscale);
        // Unlike the two sand layers, trees pass 0 and 1 for the two parallax arguments and true
        // for the flag.
        tree=new looper(sandmanager.get("data/sand.txt",TextureAtlas.class),"trees", NoofLoopSprites(1646*sandscale,width,0,saad),sandscale*1646,off,-650*overallscale,0f,width,1f,true,sandscale);


    }


    /**
     * saad and plad are only read in this class, so they stay at their static default of 0.
     */
    static float saad,plad;

    // returns how many images to cover width
    public static int NoofLoopSprites(float size,float screenwidth,float gap,float adjust){
        // Screen width is divided by one step of sprite plus gap, then one extra and the adjust
        // are added and the sum rounded up. A 1280 screen with a step of 1640.2 and adjust 0 gives
        // ceil(1.78) = 2. The int cast happens after ceil, so a fractional adjust still rounds the
        // total up. A size plus gap of 0 gives Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        return (int)Math.ceil((screenwidth/(size+gap))+1+adjust);
    }

    /**
     * stad is only read in this class and stays 0; plantparallax and plantparallax1 are both 1,
     * and startgap and startwidth are set in startinit.
     */
    static float plantparallax=1,startwidth,startgap,stad,plantwidth,plantparallax1=1;
    // to setup near range

    public static void plantinit(float width, float height){

        plant=new looper[11];

        plantscale=1.4925373f*overallscale;
        // All eleven plant layers share plantgap and plantwidth and differ in x offset, from 0 to
        // 11250*overallscale. With overallscale 0.4, plantgap is 4500; with Home.w and width both
        // 1280, ceil(3.52) = 4 and plantwidth is 5120.
        plantgap=11250*overallscale;
        plantwidth=(float)Math.ceil(plantgap/ Home.w)* width;

        // plant[0] to plant[4] pass plantparallax1 as the eighth argument, and plant[5] to
        // plant[10] pass plantparallax. "star" uses double scale and "grass" 0.8 times. Region "1"
        // appears twice, in plant[5] and plant[10].
        plant[0]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"green1", NoofLoopSprites(309*plantscale,width,plantgap,plad),plantwidth,6250*overallscale,-470*overallscale,plantparallax1,width,plantparallax1,true,plantscale);
        plant[1]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"green2", NoofLoopSprites(108*plantscale,width,plantgap,plad),plantwidth,11250*overallscale,-470*overallscale,plantparallax1,width,plantparallax1,true,plantscale);
        plant[2]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"v tree2", NoofLoopSprites(84* plantscale,width,plantgap,plad),plantwidth,3750*overallscale,-470*overallscale,plantparallax1,width,plantparallax1,true,plantscale);
        plant[3]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"v tree1", NoofLoopSprites(108* plantscale,width,plantgap,plad),plantwidth,8450*overallscale,-470*overallscale,plantparallax1,width,plantparallax1,true,plantscale);
        plant[4]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"star", NoofLoopSprites(338*plantscale,width,plantgap,plad),plantwidth,1250*overallscale,-470*overallscale,plantparallax1,width,plantparallax1,true,plantscale*2);
        plant[5]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"1", NoofLoopSprites(130* plantscale,width,plantgap,plad),plantwidth,10300*overallscale,-470*overallscale,plantparallax,width,plantparallax1,true,plantscale);
        plant[6]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"2", NoofLoopSprites(337* plantscale,width,plantgap,plad),plantwidth,5000*overallscale,-470*overallscale,plantparallax,width,plantparallax1,true,plantscale);
        plant[7]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"sea horse", NoofLoopSprites(67*plantscale,width,plantgap,plad),plantwidth,9375*overallscale,-470*overallscale,plantparallax,width,plantparallax1,true,plantscale);
        plant[8]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"grass", NoofLoopSprites(557* plantscale,width,plantgap,plad),plantwidth,2500*overallscale,-470*overallscale,plantparallax,width,plantparallax1,true,plantscale*0.8f);
        plant[9]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"red tree", NoofLoopSprites(124* plantscale,width,plantgap,plad),plantwidth,7500*overallscale,-470*overallscale,plantparallax,width,plantparallax1,true,plantscale);
        plant[10]=new looper(plantmanager.get("data/plants.txt",TextureAtlas.class),"1", NoofLoopSprites(306* plantscale,width,plantgap,plad),plantwidth,0,-470*overallscale,plantparallax,width,plantparallax1,true,plantscale);
    }


    // for creating static sprites
    public static void startinit(float width, float height){

        hb1=new Sprite(startmanager.get("static.txt",TextureAtlas.class).createSprite("home1"));
        // Both home sprites are placed down from the top edge as height minus an offset. hb2's
        // rectangle fully contains hb1's: 25 wider on each side horizontally, 30 below and 20
        // above.
        hb1.setBounds(55*overallscale,height-200*overallscale,150*overallscale,150*overallscale);

        hb2=new Sprite(startmanager.get("static.txt",TextureAtlas.class).createSprite("home2"));
        hb2.setBounds(30*overallscale,height-230*overallscale,200*overallscale,200*overallscale);
        // Center origin makes any rotation or scale of hb2 pivot on its middle.
        hb2.setOrigin(hb2.getWidth()/2,hb2.getHeight()/2);

        startscale=overallscale;
        start=new looper1[26];
        // With overallscale 0.4, startgap is 23140; with Home.w and width both 1280, ceil(18.08) =
        // 19 and startwidth is 24320.
        startgap=startscale*57850;
        startwidth=(float)Math.ceil(startgap/ Home.w)* width;

        // Each entry passes its own scale multiplier and a trailing int. The ints run from 3 to
        // 24, then 29 to 32 for the last four entries. The x offsets span 0 to 57850*overallscale,
        // which equals startgap.
        start[0]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a0", NoofLoopSprites(100*startscale,width,startgap,stad),startwidth,1900*overallscale,-250*overallscale,plantparallax,width,1.8518518f*startscale,3);
        start[1]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a1", NoofLoopSprites(808*startscale,width,startgap,stad),startwidth,10000*overallscale,-600*overallscale,plantparallax,width,3.2258065f*startscale,4);
        start[2]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a2", NoofLoopSprites(100*startscale,width,startgap,stad),startwidth,4000*overallscale,-468f*overallscale,plantparallax,width,1*startscale,5);
        start[3]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a3", NoofLoopSprites(680*startscale,width,startgap,stad),startwidth,0*overallscale,-937f*overallscale,plantparallax,width,2.7027028f*startscale,6);
        start[4]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a4", NoofLoopSprites(1651*startscale,width,startgap,stad),startwidth,12350*overallscale,-937f*overallscale,plantparallax,width,1.0526316f*startscale,7);
        start[5]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a5", NoofLoopSprites(318*startscale,width,startgap,stad),startwidth,49600*overallscale,-937f*overallscale,plantparallax,width,3.030303f*startscale,8);
        start[6]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a6", NoofLoopSprites(452*startscale,width,startgap,stad),startwidth,54600*overallscale,-937f*overallscale,plantparallax,width,2.5641026f*startscale,9);
        start[7]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a7", NoofLoopSprites(462*startscale,width,startgap,stad),startwidth,7000*overallscale,-900f*overallscale,plantparallax,width,1.923077f*startscale,10);
        start[8]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a8", NoofLoopSprites(709*startscale,width,startgap,stad),startwidth,35350*overallscale,-468f*overallscale,plantparallax,width,2.1276596f*startscale,11);
        start[9]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a9", NoofLoopSprites(518*startscale,width,startgap,stad),startwidth,23850*overallscale,-937f*overallscale,plantparallax,width,1.2345679f*startscale,12);
        start[10]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a11", NoofLoopSprites(604*startscale,width,startgap,stad),startwidth,14850*overallscale,-937f*overallscale,plantparallax,width,1.2658228f*startscale,13);
        start[11]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a12", NoofLoopSprites(348*startscale,width,startgap,stad),startwidth,29100*overallscale,-937f*overallscale,plantparallax,width,1.8518518f*startscale,14);
        start[12]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a13", NoofLoopSprites(439*startscale,width,startgap,stad),startwidth,26350*overallscale,-937f*overallscale,plantparallax,width,3.846154f*startscale,15);
        start[13]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a14", NoofLoopSprites(1023*startscale,width,startgap,stad),startwidth,32850*overallscale,-937f*overallscale,plantparallax,width,3.3333333f*startscale,16);
        start[14]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a16", NoofLoopSprites(252*startscale,width,startgap,stad),startwidth,44000*overallscale,-937f*overallscale,plantparallax,width,3.3333333f*startscale,17);
        start[15]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a17", NoofLoopSprites(622*startscale,width,startgap,stad),startwidth,47350*overallscale,-937f*overallscale,plantparallax,width,2.9411764f*startscale,18);
        start[16]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a18", NoofLoopSprites(378*startscale,width,startgap,stad),startwidth,40600*overallscale,-937f*overallscale,plantparallax,width,3.2258065f*startscale,19);
        start[17]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a19", NoofLoopSprites(164*startscale,width,startgap,stad),startwidth,51850*overallscale,-468f*overallscale,plantparallax,width,1.1363636f*startscale,20);
        start[18]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a21", NoofLoopSprites(269*startscale,width,startgap,stad),startwidth,37850*overallscale,0f,plantparallax,width,1.8181818f*startscale,21);
        // start[19] and start[22] to start[25] reuse region a22 in x steps of 375*overallscale,
        // with y alternating between -470 and -535 times overallscale.
        start[19]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a22", NoofLoopSprites(179*startscale,width,startgap,stad),startwidth,56350*overallscale,-470f*overallscale,plantparallax,width,1f*startscale,22);
        start[20]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a23", NoofLoopSprites(380*startscale,width,startgap,stad),startwidth,19000*overallscale,-750f*overallscale,plantparallax,width,2.5f*startscale,23);
        start[21]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a25", NoofLoopSprites(245*startscale,width,startgap,stad),startwidth,21350*overallscale,-750f*overallscale,plantparallax,width,2.5f*startscale,24);
        start[22]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a22", NoofLoopSprites(179*startscale,width,startgap,stad),startwidth,56725*overallscale,-535f*overallscale,plantparallax,width,1f*startscale,29);
        start[23]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a22", NoofLoopSprites(179*startscale,width,startgap,stad),startwidth,57100*overallscale,-470f*overallscale,plantparallax,width,1f*startscale,30);
        start[24]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a22", NoofLoopSprites(179*startscale,width,startgap,stad),startwidth,57475*overallscale,-535f*overallscale,plantparallax,width,1f*startscale,31);
        start[25]=new looper1(startmanager.get("static.txt",TextureAtlas.class),"a22", NoofLoopSprites(179*startscale,width,startgap,stad),startwidth,57850*overallscale,-470f*overallscale,plantparallax,width,1f*startscale,32);

    }

public static void shaderinit(){
    // With pedantic off, setting a uniform or attribute that the compiled shader lacks is ignored
    // instead of throwing.
    ShaderProgram.pedantic = false;

    FileHandle vertexShader = Gdx.files.internal("data/vertexShader.glsl");
    FileHandle pixelShader = Gdx.files.internal("data/defaultPixelShader.glsl");

    // readString loads each whole file into memory; a missing file throws at this point.
    String vertexstring = vertexShader.readString();
    String pixelstring= pixelShader.readString();

    // Compile errors do not throw here; isCompiled and getLog on the program report them.
    shader=new ShaderProgram(vertexstring,pixelstring); // create custom shader
    // Built-in SpriteBatch shader, kept alongside the custom one.
    defaultShader=SpriteBatch.createDefaultShader();
}
}
