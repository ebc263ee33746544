/*
 * Keeps an endless horizontal row of copies of one atlas sprite, spaced by width, and reuses them
 * as the camera scrolls. Each copy has a star centered on its top-left corner. loop moves the copy
 * at one end to the other end and rotates positions so that it keeps the order from right to left.
 * The overlap methods test touches or the fish sprite against each copy's bounds and start or
 * place animations in the shared animations state. boundCheck arms and disarms each copy so that
 * one hit fires only once. The static check updates star scales in every row of inits.start.
 * totalpoints is shared by all instances.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

class looper1 {

    /**
     * Template star, taken from the static atlas and tinted yellow; each slot gets its own copy in
     * stars.
     */
    Sprite  star;
    /**
     * Animation code that this row passes to animations. The values 6, 16, 22 and 29 to 32 get
     * their own handling in the overlap checks.
     */
    int state;
    /**
     * Holds slot indices ordered by x from right to left: positions[0] is the rightmost copy and
     * the last entry is the leftmost.
     */
    int[] positions;
    Rectangle bounds[];
    Rectangle[] starBounds;
    Rectangle[] scaledStarBounds;
    /**
     * Filled by check from the fish's distance to each star. Nothing in this class applies it
     * after the constructor.
     */
    float starScale[];
    public Sprite [] sprite2;
    public Sprite [] stars;

    /**
     * For state 16 this alternates between 0 and 1, so successive hits start animation 27 and then
     * 16.
     */
    int toggle=0;
    /**
     * Starts true and is cleared on the first fish hit in checkoverlap(). This class never sets it
     * back, so that method can return true at most once per row.
     */
    boolean turn=true;
    Sprite currentsprite;
    /**
     * Static, so every instance reads the count given to the most recently constructed looper1.
     * Every row therefore needs at least that many slots.
     */
    static int totalpoints;
    float width;
    float camwidth;
    float[] campointx;
    /**
     * Per-slot arm flag. boundcheck sets it when the fish is outside the copy, and a touch hit in
     * checkoverlap(int,int) clears it.
     */
    boolean[] boundCheck;
    float parallax;
    float y;
    float parallaxy;

    /**
     * Rotates right by one: with length 5, [0,1,2,3,4] becomes [4,0,1,2,3]. An empty array throws.
     */
    public void mShiftRight(int[] positions) {
        int last = positions[positions.length - 1];

        for (int i = positions.length - 1; i > 0; i--) {
            positions[i] = positions[i - 1];
        }

        positions[0] = last;
    }

    /**
     * Rotates left by one: with length 5, [0,1,2,3,4] becomes [1,2,3,4,0].
     */
    public void mShiftLeft(int[] positions) {
        int first = positions[0];

        for (int i = 0; i < positions.length - 1; i++) {
            positions[i] = positions[i + 1];
        }

        positions[positions.length - 1] = first;
    }

    looper1(TextureAtlas atlas,String name , int count, float width, float offsetX, float y, float parallax, float camwidth,float scale,int state) {
        looper1.totalpoints = count;
        this.width = width;
        this.camwidth=camwidth;
        this.campointx=new float[count];
        this.boundCheck=new boolean[count];

        // The static.txt atlas must already be loaded in inits.startmanager when a row is
        // constructed.
        star = new Sprite(inits.startmanager.get("static.txt", TextureAtlas.class).createSprite("star"));
        star.setColor(1,1,0, 1);
        this.state=state;
        sprite2   =  new   Sprite       [looper1.totalpoints];
        positions = new int[looper1.totalpoints];
        bounds = new Rectangle[looper1.totalpoints];
        starBounds = new Rectangle[looper1.totalpoints];
        scaledStarBounds = new Rectangle[looper1.totalpoints];
        starScale=new float[looper1.totalpoints];
        // Sprite i starts at (centerPoint - i) * width - offsetX, so x falls as i grows. With count
        // 5, width 100 and offsetX 0, centerPoint is 3 and the xs are 300, 200, 100, 0, -100.
        int centerPoint = (int) Math.ceil(looper1.totalpoints / 2.0f);
        for (int i = 0; i < looper1.totalpoints; i++)
        {
            campointx[i] = -i * this.width - offsetX + centerPoint * this.width;
        }
        for (int i = 0; i < looper1.totalpoints; i++)
        {
            positions[i] = i;
        }

        stars= new Sprite[looper1.totalpoints];
        for (int i = 0; i < looper1.totalpoints; i++) {
            sprite2[i]      =   new Sprite(atlas.createSprite(name));
            stars[i]= new Sprite(star);
            stars[i].setOrigin(stars[i].getWidth()/2,stars[i].getHeight()/2);

            // The origin is at the bottom-left, so the scale keeps the set x as the copy's left
            // edge; the star's origin is its center, so it stays centered as it scales.
            sprite2[i].setOrigin(0, 0);
            sprite2[i].setScale(scale);
            sprite2[i].setPosition(campointx[i], y);
            bounds[i]=sprite2[i].getBoundingRectangle();
            starBounds[i]=stars[i].getBoundingRectangle();
            // Moves the star's center onto the bounds' left edge and top edge, which is the copy's
            // top-left corner after scaling.
            stars[i].translateX(bounds[i].x-(starBounds[i].x+starBounds[i].getWidth()/2));
            stars[i].translateY(bounds[i].y+bounds[i].getHeight()-(starBounds[i].y+starBounds[i].getHeight()/2));
            // starScale is still all zeros at this point, so each star starts at scale 0.
            stars[i].setScale(starScale[i]);
            scaledStarBounds[i] = stars[i].getBoundingRectangle();
            currentsprite = sprite2[i];
            sprite2[i].getTexture().setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        }
        this.parallax = parallax;
        this.y=y;
    }

    public Boolean checkoverlap(int x,int y) {
        for (int i=0;i< totalpoints;i++) {
            // Screen touches are converted to world points, with y counted from the top of the
            // screen. With the camera x at 500, Home.w at 800 and a touch x of 100, world x is 500
            // + (100 - 400) = 200.
            if (OverlapTester.pointInRectangle(bounds[i],Home.cam.position.x+(x-Home.w/2.0f), Home.cam.position.y + (Gdx.graphics.getHeight() - y - Home.h/2.0f))) {
                // The first copy that contains the point decides the result: if it is disarmed,
                // false is returned without testing the later copies.
                if (boundCheck[i]) {
                    if (state == 16) {
                        if (toggle == 0) {
                            animations.animstate = 27;
                            animations.animdrawcheck = true;
                            animations.init(Home.w, Home.h, sprite2[i].getX(),sprite2[i].getY(),bounds[i]);
                            toggle++;
                            boundCheck[i] = false;
                            return true;
                        } else {
                            animations.animstate = 16;
                            animations.animdrawcheck = true;
                            animations.init(Home.w, Home.h, sprite2[i].getX(),sprite2[i].getY(),bounds[i]);
                            toggle = 0;
                            boundCheck[i] = false;
                            return true;
                        }
                    } else if (state == 6) {
                        animations.animstate = 26;
                        animations.animdrawcheck = true;
                        animations.init(Home.w, Home.h, sprite2[i].getX(),sprite2[i].getY(),bounds[i]);
                        // Also disarms the same slot in inits.start[10], so that row cannot fire
                        // for this index until boundcheck arms it again.
                        inits.start[10].boundCheck[i] = false;
                        boundCheck[i] =false;
                        return true;
                    } else {
                        animations.animstate = state;
                        animations.animdrawcheck = true;
                        animations.init(Home.w, Home.h, sprite2[i].getX(),sprite2[i].getY(),bounds[i]);
                        boundCheck[i] = false;

                        return true;
                    }
                }
                    return false;

            }
        }
        return false;
    }


    public Boolean checkoverlap1(int x,int y) {
        for (int i=0;i< totalpoints;i++) {
            if (OverlapTester.pointInRectangle1(bounds[i],Home.cam.position.x+(x-Home.w/2.0f), Home.cam.position.y + (Gdx.graphics.getHeight() - y - Home.h/2.0f))) {
                // The slot is armed here and disarmed again before returning, so after any hit it
                // is left disarmed.
                boundCheck[i] = true;
                animations.animstate = state;
                animations.animdrawcheck = true;
                // Uses the full init while the comingout atlas is not loaded and setposition after
                // it is.
                if (!animations.comingout.manager.isLoaded("data/anims/comingout.txt")){
                    animations.init(Home.w, Home.h, sprite2[i].getX(),sprite2[i].getY(),bounds[i]);
                }
                else{
                    animations.setposition( sprite2[i].getX(),sprite2[i].getY());
                }
                boundCheck[i] =false;
                return true;
            }
        }
        return false;
    }

    public Boolean checkoverlap() {
        for (int i=0;i< totalpoints;i++) {
            // In fishstate 2 the fish's right edge is tested, and in fishstate 1 its left edge.
            // The second test runs only when the first fails.
            if (OverlapTester.worm(bounds[i], Home.cam.position.x+(inits.fishtouch.getX()+inits.fishtouch.getWidth()-Home.w/2.0f), Home.cam.position.y+(inits.fishtouch.getY()-Home.h/2.0f)) && Home.fishstate == 2) {
                if (turn) {

                    if (state == 22) {
                        animations.anims1=22;

                    }
                    else if(state==29){
                        animations.anims2=29;

                    }
                    else if(state==30){
                        animations.anims3=30;

                    }
                    else if(state==31){
                        animations.anims4=31;

                    }
                    else if(state==32){
                        animations.anims5=32;

                    }

                    animations.setposition( sprite2[i].getX(),sprite2[i].getY());
                     turn=false;
                    return true;
                }
            }
            else if (OverlapTester.worm(bounds[i], (int)Home.cam.position.x+(inits.fishtouch.getX()-Home.w/2.0f), (int)Home.cam.position.y + (inits.fishtouch.getY()- Home.h/2.0f)) && Home.fishstate==1) {
                if (turn) {
                    if (state == 22) {
                        animations.anims1=22;

                    }

                    else if(state==29){
                        animations.anims2=29;

                    }

                    else if(state==30){
                        animations.anims3=30;

                    }

                    else if(state==31){
                        animations.anims4=31;

                    }

                    else if(state==32){
                        animations.anims5=32;

                    }

                    animations.setposition( sprite2[i].getX(),sprite2[i].getY());
                    turn=false;
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Uses the fish center for rows 0 to 21 of inits.start, skipping row 4. It needs at least 22
     * rows, each with totalpoints slots, and it always returns true.
     */
    public static boolean check(){
        for(int j=0;j<22;j++){
            for(int i=0;i< looper1.totalpoints;i++) {
                if (j != 4) {
                    inits.start[j].starScale[i] = OverlapTester.scale(inits.start[j].scaledStarBounds[i], Home.cam.position.x + (inits.fishtouch.getX() + inits.fishtouch.getWidth() / 2 - Home.w / 2.0f), Home.cam.position.y + (inits.fishtouch.getY() + inits.fishtouch.getHeight() / 2 - Home.h / 2.0f));
                }
            }
        }
        return true;
    }

    public boolean boundcheck(){
        for (int i=0;i< totalpoints;i++) {
            // Arms each slot whose bounds do not contain the fish center. It never disarms a slot
            // and always returns false.
            if (OverlapTester.pointOutRectangle(bounds[i], Home.cam.position.x+(inits.fishtouch.getX()+inits.fishtouch.getWidth()/2-Home.w/2.0f), Home.cam.position.y+(inits.fishtouch.getY()+inits.fishtouch.getHeight()/2-Home.h/2.0f))) {
                boundCheck[i] = true;

            }

        }
        return false;
    }

    public void loop(float campos) {
        // The camera x is scaled by parallax. With count 5, width 100 and xs 300 to -100, a scaled
        // camera x of 310 passes the rightmost copy at 300, so slot 4 moves to 400 and positions
        // becomes [4,0,1,2,3].
        if (campos*parallax > sprite2[positions[0]].getX()) {
            sprite2[positions[totalpoints-1]].setX(sprite2[positions[0]].getX()+width);
            stars[positions[totalpoints-1]].setX(stars[positions[0]].getX()+width);

            for(int i=0;i< totalpoints;i++)
            {
                // All bounds are rebuilt after a move so that the overlap checks see the new
                // positions.
                bounds[i]=sprite2[i].getBoundingRectangle();
                scaledStarBounds[i] = stars[i].getBoundingRectangle();
            }
            mShiftRight(positions);
        }
        if (campos*parallax <sprite2[positions[totalpoints-1]].getX()) {
            sprite2[positions[0]].setX(sprite2[positions[totalpoints-1]].getX()-width);
             stars[positions[0]].setX(stars[positions[totalpoints-1]].getX()-width);
            for(int i=0;i< totalpoints;i++)
            {
                bounds[i]=sprite2[i].getBoundingRectangle();
                scaledStarBounds[i] = stars[i].getBoundingRectangle();
            }
            mShiftLeft(positions);
        }
    }
}
