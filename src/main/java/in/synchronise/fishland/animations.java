package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

/**
 * The game's animations and its touch dispatcher. anim[state] plays when animstate is set to that
 * state; necklace, comingout and idle are the ones of states 3, 6 and 25, and worm1 to worm5 play
 * when the fish swims past the worm rows (states 22 and 29 to 32).
 */
class animations {

    static int animstate;
    static boolean animdrawcheck, animating, animgo;
    static int anims1, anims2, anims3, anims4, anims5;
    static float fishAnimTime, fishscale;

    static anims anim[];
    static anims idle, worm1, worm2, worm3, worm4, worm5, comingout, necklace;

    // Each state's frames are the size of its object, so they take the scale of its row in
    // inits.startinit; 26 plays on the cave, 27 on the row of 16 and 28 on the row of 21.
    static final float rowscale[] = {0, 0, 0, 1.8518518f, 3.2258065f, 1f, 2.7027028f, 1.0526316f, 3.030303f, 2.5641026f,
            1.923077f, 2.1276596f, 1.2345679f, 1.2658228f, 1.8518518f, 3.846154f, 3.3333333f, 3.3333333f, 2.9411764f,
            3.2258065f, 1.1363636f, 1.8181818f, 1f, 2.5f, 2.5f, 1.5384616f, 2.7027028f, 3.3333333f, 1.8181818f};

    // queues every animation's atlas and opens its sound
    public static void animinit(float w, float h) {

        anim = new anims[33];

        for (int i = 3; i < 33; i++) {
            anim[i] = new anims();
            if (i == 22 || i > 28)
                anim[i].init("data/anims/worm.txt", 0, 0, 0, inits.overallscale, 0.25f, i, "sounds/23_worm_E_v1.mp3");
            else if (i == 6)
                anim[i].init("data/anims/comingout.txt", 0, 0, 0, rowscale[i] * inits.overallscale, 0.25f, i, "sounds/6.mp3");
            else
                anim[i].init("data/anims/" + i + ".txt", 0, 0, 0, rowscale[i] * inits.overallscale, 0.25f, i, "sounds/" + i + ".mp3");
        }

        necklace = anim[3];
        comingout = anim[6];
        idle = anim[25];
        worm1 = anim[22];
        worm2 = anim[29];
        worm3 = anim[30];
        worm4 = anim[31];
        worm5 = anim[32];
    }

    // readies the animation of animstate on the object at (x, y)
    public static void init(float w, float h, float x, float y, Rectangle bounds) {

        anims a = anim[animstate];

        // anims.endfish unloads the atlas and closes the sound once an animation has played
        if (!a.manager.contains(a.filename)) {
            a.manager.load(a.filename, TextureAtlas.class);
            a.sound = Gdx.audio.newMusic(Gdx.files.internal(a.soundfilename));
        }

        a.setposition(x, y);
        a.setbounds(bounds);
        a.setoffsetandzoom(0, 0, 0.8f, 0, 0, 0, 0);
    }

    // moves the animation just armed to (x, y): the fish coming out, or the worm not yet started
    public static void setposition(float x, float y) {

        if (animstate == 6) comingout.setposition(x, y);
        else if (anims5 != 0 && worm5.anim5 == 0) worm5.setposition(x, y);
        else if (anims4 != 0 && worm4.anim4 == 0) worm4.setposition(x, y);
        else if (anims3 != 0 && worm3.anim3 == 0) worm3.setposition(x, y);
        else if (anims2 != 0 && worm2.anim2 == 0) worm2.setposition(x, y);
        else if (anims1 != 0 && worm1.anim1 == 0) worm1.setposition(x, y);
    }

    public static void animupdate() {

        // idle time does not count while an animation runs
        animgo = animdrawcheck;

        if (animdrawcheck) {
            if (animstate == 25) idle.animupdate6();
            else if (anim[animstate] != null) anim[animstate].animupdate();
        }

        // a worm's sound starts with it
        if (anims1 != 0) {
            if (worm1.anim1 == 0) worm1.sound.play();
            worm1.animupdate1();
        }
        if (anims2 != 0) {
            if (worm2.anim2 == 0) worm2.sound.play();
            worm2.animupdate2();
        }
        if (anims3 != 0) {
            if (worm3.anim3 == 0) worm3.sound.play();
            worm3.animupdate3();
        }
        if (anims4 != 0) {
            if (worm4.anim4 == 0) worm4.sound.play();
            worm4.animupdate4();
        }
        if (anims5 != 0) {
            if (worm5.anim5 == 0) worm5.sound.play();
            worm5.animupdate5();
        }
    }

    public static void animationdraw(SpriteBatch batch) {

        anims a = anim[animstate];
        boolean playing = anims.animdraw && a != null;

        batch.setProjectionMatrix(Home.cam.calculateParallaxMatrix(1f, 1f));
        batch.begin();

        for (int s = 0; s < 26; s++) {
            for (int i = 0; i < looper1.totalpoints; i++) {
                Sprite object = inits.start[s].sprite2[i];
                // the running animation takes the place of its object
                if (!(playing && object.getX() == a.xx && object.getY() == a.yy))
                    object.draw(batch);
                // armed objects show their star
                if (inits.start[s].boundCheck[i]) {
                    inits.start[s].stars[i].setScale(inits.start[s].starScale[i]);
                    inits.start[s].stars[i].draw(batch);
                }
            }
        }

        // the necklace (3) is drawn behind the front sand by drawNupdate.draw
        if (playing && animstate != 3) a.currentsprite.draw(batch);

        if (anims1 != 0) wormdraw(worm1, worm1.anim1, batch);
        if (anims2 != 0) wormdraw(worm2, worm2.anim2, batch);
        if (anims3 != 0) wormdraw(worm3, worm3.anim3, batch);
        if (anims4 != 0) wormdraw(worm4, worm4.anim4, batch);
        if (anims5 != 0) wormdraw(worm5, worm5.anim5, batch);

        batch.end();

        inits.part1.loopdraw(Home.cam, batch);

        batch.setProjectionMatrix(Home.cam.calculateParallaxMatrix(1f, 1f));
        batch.begin();

        // bubbles
        Home.effect.draw(batch, Home.deltatime);

        Sprite fish = null;
        if (animstate == 25 && animdrawcheck) fish = idle.currentsprite;
        else {
            switch (Home.fishstate) {
                case 0:
                case 6:
                case 8:
                    fish = inits.frontfish2.currentsprite;
                    break;
                case 1:
                    fish = inits.leftfish2.currentsprite;
                    break;
                case 2:
                    fish = inits.rightfish2.currentsprite;
                    break;
                case 3:
                case 7:
                case 10:
                case 12:
                    fish = inits.left45fish;
                    break;
                case 4:
                case 9:
                case 11:
                case 13:
                    fish = inits.right45fish;
                    break;
            }
        }

        // centred on the touch box, in world space like the bubbles
        if (fish != null) {
            fish.setScale(fishscale);
            fish.setPosition(Home.cam.position.x + inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 - Home.w / 2 - fish.getWidth() * fishscale / 2,
                    Home.cam.position.y + inits.fishtouch.getY() + inits.fishtouch.getHeight() / 2 - Home.h / 2 - fish.getHeight() * fishscale / 2);
            fish.draw(batch);
        }

        batch.end();

        // in-game home button, in screen space
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Home.w, Home.h);
        batch.begin();
        inits.hb1.draw(batch);
        if (Home.hbpress) {
            inits.hb2.setColor(Home.backRed, Home.backGreen, Home.backBlue, Home.backAlpha);
            inits.hb2.setRotation(drawNupdate.backAngle);
            inits.hb2.draw(batch);
        }
        batch.end();
    }

    static void wormdraw(anims worm, float time, SpriteBatch batch) {
        worm.currentsprite = worm.spritex[worm.anim.getKeyFrameIndex(time)];
        worm.currentsprite.setPosition(worm.xx, worm.yy);
        worm.currentsprite.draw(batch);
    }

    // the worm rows
    public static void checkoverlap() {
        inits.start[19].checkoverlap();
        for (int s = 22; s < 26; s++) inits.start[s].checkoverlap();
    }

    // re-arms the objects the fish has left
    public static void boundcheckoverlap() {
        for (int s = 0; s < 26; s++) inits.start[s].boundcheck();
    }

    // a tap on the screen that is shown; true when it hit something
    public static boolean checkoverlap(int x, int y) {

        if (Home.homeShown) return Home.playcheckoverlap(x, y) || Home.parentscheckoverlap(x, y);

        if (Home.menuShown) return Home.infocheckoverlap(x, y);

        if (Home.info) return Home.home(x, y) || Home.privacy(x, y) || Home.more(x, y);

        if (Home.fishInCave) return checkoverlap1(x, y);

        if (camcontroller.fishMovable) {
            if (Home.backcheckoverlap(x, y)) return true;
            // every object row but the worms
            for (int s = 0; s < 22; s++) {
                if (s != 19 && inits.start[s].checkoverlap(x, y)) return true;
            }
        }
        return false;
    }

    // the cave, while the fish is in it: brings the fish out
    public static boolean checkoverlap1(int x, int y) {
        return Home.fishInCave && inits.start[3].checkoverlap1(x, y);
    }
}
