/*
 * Builds a worship screen from one layout: a background picture that steps through nine drawables
 * every 10 s while MainActivity.myvalue is true, a flickering flame, and bell, Shankh and flower
 * icons that slide in 2 s after creation. The bells play a sound loaded into SoundManager. Shankh
 * toggles shankh_animation together with a MediaPlayer. The flower icon toggles a shower of 51
 * flower buttons falling along a parabola, and the divado button toggles a lamp and flame circling
 * through MyAnimation. Timers are Runnables posted on Handlers from onCreateView, and tapping the
 * picture pauses MainActivity.mp and opens SetDFragment.
 */
package com.valsarel.jayadhyashakti;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valsarel.jayadhyashakti.adapter.SoundManager;

public class MusicFragment extends Fragment {
    private Context context;
    int width;
    int height;
    RelativeLayout lampflame,rlayout;
    /**
     * Circle points written by Task: xx and yy hold lamp positions, and xxf and yyf the matching
     * flame positions; Task fills only indices 5 to 80.
     */
    int[] xx = new int[361];
    int[] xxf = new int[361];
    int[] yy = new int[361];
    int[] yyf = new int[361];
    int x0=0;
    int y0=0;
    Button mButton,flame0,buttonlamp,buttonforflame;
    int flowerint,lampint;
    float flowericonheight,flowericonwidth,flowerheight,flowerwidth,lampheight,flameheight,lampwidth,flamewidth;
    /**
     * The xl and yl values are lamp positions computed in onCreateView from width, height and
     * radius; xlast and ylast are the end column and peak depth of the flower throw.
     */
    int xl0,xl1,xl2,xl3,yl0,yl1,yl2,yl3,xlast,ylast,ylastforflowericon;
    ImageView picture;
    Animation  flower_animation,bell_animation,bell1_animation,shankh_animation,animation_for_flowervisibilty,animation_for_bellvisibilty,animation_for_bell_1_visibilty;
    /**
     * One TranslateAnimation per flower, parallel to FL; an entry stays null until its flower is
     * first thrown, and the clearing loops test it before clearing.
     */
    Animation []animation=new Animation[51];
    int mparts=80;
    Button Button_flower,Button_lamp,Shankh,Button_bell,Button_bell1;
    private ImageView my_lamp,my_flam;
    /**
     * These players are static, so they belong to the class rather than to one fragment instance,
     * and each onCreateView replaces them. onDestroyView releases them.
     */
    public static MediaPlayer mediaPlayerforshankh,mediaPlayerforbell,mediaPlayerforbell1;
    /**
     * Both bell buttons play the single sound id int_bell, which is loaded once into soundbell in
     * onCreateView.
     */
    SoundManager soundbell;
    FragmentManager fm;
    Boolean running=true;
    private String path;
    private Uri uri;
    int dxf=0,int_bell;
    double radius=0;
    MyAnimation myanim;
    Runnable task;Handler handler2;int handler2time=0;
    Handler handler = null;
    Handler handler1 = null;
    /**
     * Both are static: onCreateView rebuilds imagelist and resets cur to 0 each time, so every new
     * view starts on the first drawable.
     */
    public static Integer[] imagelist;
    /**
     * Seven flame frames, stepped by handler_for_flame every 100 ms; flameframe is the index of
     * the next frame to draw.
     */
    int[] flameframes={R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5,R.drawable.f6,R.drawable.f7};
    int flameframe=0;
    public static int cur=0;
    public int counter = 0;
    ObjectAnimator anim;
    RelativeLayout.LayoutParams para,paraflame,paraforflowericon;
    private boolean flower_click = false;
    private boolean shankh_click = false;
    private boolean divo_click = false;
    /**
     * flower_count picks which of the six flower drawables the next throw uses.
     */
    private int flower_count = 0;
    Button[] FL = new Button[51];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        picture = view.findViewById(R.id.imgview);
        Resources r = getResources();
        flowerheight = r.getDimension(R.dimen.flower_height);
        flowerwidth = r.getDimension(R.dimen.flower_width);
        rlayout = view.findViewById(R.id.image);
        Button_flower = view.findViewById(R.id.flowericon);

        buttonlamp = view.findViewById(R.id.Buttonforother);
        buttonforflame= view.findViewById(R.id.Buttonforflame);
        buttonlamp.setBackgroundResource(R.drawable.divado_normal);
        mButton = view.findViewById(R.id.lamp);
        flame0 = view.findViewById(R.id.flame);
        my_flam = view.findViewById(R.id.My_flam);
        Shankh = view.findViewById(R.id.shankhicon);
        Button_bell1 = view.findViewById(R.id.bellicon1);
        Button_bell = view.findViewById(R.id.bellicon);
        my_lamp=view.findViewById(R.id.My_img);
        lampheight=r.getDimension(R.dimen.lamp_height);
        lampwidth=r.getDimension(R.dimen.lamp_width);
        flameheight=r.getDimension(R.dimen.flame_height);
        flamewidth=r.getDimension(R.dimen.flame_width);
        // Lamp path geometry: radius is 30% of width, xl0 centres the lamp horizontally, and xl1
        // and xl3 sit one radius to each side. For a width of 1080 and a lampwidth of 100, radius
        // is 324, xl0 490, xl1 166 and xl3 814.
        radius=width*(0.6d)/2 ;
        xl0=(int) ((width-lampwidth)/2);
        xl1=(int) ((xl0-radius));
        xl2=xl0;
        xl3=(int) ((xl0+radius));
        // yl0 and yl2 are the lamp tops that put its bottom edge at three fifths and at one
        // quarter of height.
        yl0=(int) ((3*height/5)-lampheight);
        yl2=(int) ((height/4)-lampheight);
        yl1=(int) (((yl1+yl2)/2)-lampheight);
        yl3=yl1;
        lampflame=view.findViewById(R.id.lampflame);
        // The lamp button is sized to the lamp dimensions and placed at xl0, with its top one lamp
        // height above rlayout's current height so that its bottom meets that edge.
        para=new RelativeLayout.LayoutParams((int) lampwidth,(int) lampheight);
        para.setMargins(xl0,(int)(rlayout.getHeight()-lampheight),0,0);
        mButton.setLayoutParams(para);
      // dxf centres the flame over the lamp; for a lamp 100 wide and a flame 40 wide it is 30. The
      // flame's top is one flame height above the lamp's top, so the flame sits directly on the
      // lamp.
      dxf= (int) (r.getDimension(R.dimen.lamp_width)-r.getDimension(R.dimen.flame_width))/2;
        paraflame=new RelativeLayout.LayoutParams((int) flamewidth,(int) flameheight);
        paraflame.setMargins(xl0+dxf,(int)(rlayout.getHeight()-lampheight-flameheight),0,0);
        flame0.setLayoutParams(paraflame);
        context=getActivity();
                shankh_animation= AnimationUtils.loadAnimation(getActivity(),R.anim.shankh_flower_animation);
        mediaPlayerforshankh =MediaPlayer.create(getActivity(),R.raw.sankha);
        bell_animation= AnimationUtils.loadAnimation(context,R.anim.bellanimation);
        mediaPlayerforbell =MediaPlayer.create(context,R.raw.bell);
        bell1_animation= AnimationUtils.loadAnimation(context,R.anim.bellanimation);
        mediaPlayerforbell1 =MediaPlayer.create(context,R.raw.bell);
        cur=0;
        imagelist=new Integer[]{R.drawable.img_01,R.drawable.img_02,R.drawable.img_03,R.drawable.img_04,R.drawable.img_05,R.drawable.img_06,R.drawable.img_07,R.drawable.img_08,R.drawable.img_09};
        picture.setImageResource(imagelist[cur]);
        path = "android.resource://" + getActivity().getPackageName() + "/" +R.raw.jay_adhya_shakti;
        uri = Uri.parse(path);
        // The activity's support fragment manager, used by the picture click to show SetDFragment.
        fm=getActivity().getSupportFragmentManager();
        createflowerbutton(view);
        // Cycle the background image every 10 seconds while the music plays
        handler = new android.os.Handler();
        Runnable runnable = new Runnable(){
            public void run() {
                // Once this view is destroyed the cycling ends, and a new view starts its own.
                if (getView() == null) return;
                // The picture advances only while MainActivity.myvalue is true, but the runnable
                // reschedules either way. cur wraps from 8 back to 0 across the nine drawables.
                if (MainActivity.myvalue) {
                    cur++;
                    if(cur>imagelist.length-1){
                        cur=0;
                    }
                    picture.setImageResource(imagelist[cur]);
                }
                handler.postDelayed(this, 10000);
            }
        };
        handler.postDelayed(runnable, 10000);

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture click pauses MainActivity.mp only when it is playing and then clears
                // myvalue, so the picture cycle freezes along with the music before the dialog
                // opens.
                if(MainActivity.mp.isPlaying()){
                    MainActivity.mp.pause();
                    MainActivity.myvalue = false;}
                DialogFragment newFragment = new SetDFragment();
                newFragment.show(fm,"Dialog Fragment");
            }
        });

        soundbell = new SoundManager(context);
        int_bell = soundbell.load(R.raw.bell);
        Button_bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Button_bell.startAnimation(bell1_animation);
                    soundbell.play(int_bell);
            }
        });
        Button_bell1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Button_bell1.startAnimation(bell_animation);
                    soundbell.play(int_bell);
            }
        });
        Shankh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap starts the animation and the player; second tap clears the animation
                // and pauses, so the next start resumes from the paused position.
                if(!shankh_click)
                {
                    Shankh.startAnimation(shankh_animation);
                    mediaPlayerforshankh.start();
                    shankh_click = true;
                }
                else
                {
                    shankh_click =  false;
                    Shankh.clearAnimation();
                    mediaPlayerforshankh.pause();

                }
            }
        });
        flower_animation= AnimationUtils.loadAnimation(getActivity(),R.anim.shankh_flower_animation);
        Button_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Odd-numbered taps throw the flowers and even-numbered taps clear them.
                if(!flower_click)
                {
                    flower_click = true;
                                       for(int k=0 ; k<=50; k++)
                    {
                       // All 51 flowers take the same drawable, chosen by flower_count; for
                       // example, a count of 2 gives flower3.
                       if (flower_count == 0)
                        FL[k].setBackgroundResource(R.drawable.flower1);
                        else if (flower_count == 1)
                           FL[k].setBackgroundResource(R.drawable.flower2);
                           else if (flower_count == 2)
                            FL[k].setBackgroundResource(R.drawable.flower3);
                            else if (flower_count == 3)
                             FL[k].setBackgroundResource(R.drawable.flower4);
                                 else if (flower_count == 4)
                            FL[k].setBackgroundResource(R.drawable.flower5);
                            else if (flower_count == 5)
                           FL[k].setBackgroundResource(R.drawable.flower6);
                    }
                   // flower_count cycles 0 to 5, one value per flower drawable. Each throw uses
                   // the next drawable.
                   if (flower_count == 5){
                       flower_count = 0;
                   }
                   else {
                       flower_count++;
                   }
                    // Clears the previous throw's animations before any new ones start.
                    for(int i =0 ; i<=50; i++)
                    {
                        if(animation[i]!=null){
                            FL[i].clearAnimation();
                        }
                    }

                    // flowerint grows by 51 on each throw, so its parity flips every throw. The
                    // icon animation and the recomputation of xlast and ylast happen on the first,
                    // third and later odd-numbered throws, and the throws between reuse the last
                    // values. xlast is rlayout's width less one flower width, and ylast is its
                    // height less one flower height and one lamp height.
                    if (flowerint%2==0){
                        Button_flower.startAnimation(flower_animation);
                        xlast=(int) (rlayout.getWidth()-flowerwidth);
                        ylast=(int) (rlayout.getHeight()-flowerheight-lampheight);
                    }

                    // Throw the flowers along a parabola across the layout
                    for(int i =0 ; i<=50; i++){
                        flowerint++;
                        // Indices below 16 and above 34 are always thrown, and the i%2 test below
                        // also throws every even index. Within 16 to 34, only the even flowers
                        // fall; the nine odd flowers 17 to 33 get no new animation. Even indices
                        // outside that band are set up twice, and the second startAnimation
                        // replaces the first.
                        if (i<16||i>34) {
                            // Integer division spaces the columns evenly and truncates; with xlast
                            // 1030, i = 1 gives 20, not 20.6.
                            int tempx=xlast*i/50;
                            // This is a downward parabola through the throw points: tempy is 0 at
                            // tempx = 0 and at tempx = xlast, and it peaks at ylast when tempx =
                            // xlast/2. For example, with xlast 1000 and ylast 800, i = 25 gives
                            // tempx 500 and tempy 800, and i = 10 gives tempx 200 and tempy 512.
                            // The product is long, as it passes int's range on large screens,
                            // and each step truncates toward zero.
                            int tempy=(int) (-4L*ylast*(tempx-xlast/2)*(tempx-xlast/2)/(xlast*xlast))+ylast;
                            // X is held at tempx from start to end, so each flower appears at its
                            // column at once and only Y travels, from 0 down to tempy.
                            animation[i] = new TranslateAnimation(Animation.ABSOLUTE, tempx, Animation.ABSOLUTE, tempx, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, tempy);
                            animation[i].setDuration(3500);
                            FL[i].startAnimation(animation[i]);
                            // setFillAfter is set after startAnimation but before the animation's
                            // first frame, so each flower still holds at tempy when its 3.5 s fall
                            // ends, until the other branch of the toggle clears it.
                            animation[i].setFillAfter(true);
                            FL[i].setVisibility(View.GONE);
                        }
                        if (i%2==0){
                            int tempx=xlast*i/50;
                            int tempy=(int) (-4L*ylast*(tempx-xlast/2)*(tempx-xlast/2)/(xlast*xlast))+ylast;
                            animation[i] = new TranslateAnimation(Animation.ABSOLUTE, tempx, Animation.ABSOLUTE, tempx, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, tempy);
                            animation[i].setDuration(3500);
                            FL[i].startAnimation(animation[i]);
                            animation[i].setFillAfter(true);
                            FL[i].setVisibility(View.GONE);
                        }
                    }
                }
                else
                {
                    flower_click = false;
                    // Clearing drops each fill-after pose. Only indices that an earlier throw
                    // animated are touched, and their entries stay in the array for later toggles.
                    for(int i =0 ; i<=50; i++)
                    {
                        if(animation[i]!=null) {
                            FL[i].clearAnimation();
                        }
                    }
                }

                }


        });

        // handlertoshow4item replaces the handler field, so later ticks of the picture cycle are
        // posted through that new Handler; both Handlers are created here on the same thread's
        // looper.
        handlertoshow4item();
        handler_for_flame();

        buttonlamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!divo_click) {
                    buttonlamp.setBackgroundResource(R.drawable.divado_click);
                    // The still flame on buttonforflame is hidden while the circling lamp and
                    // flame show, and the else branch restores it.
                    buttonforflame.setVisibility(View.GONE);
                    // The lamp circles a 150 px radius once every 6000 ms; the linear interpolator
                    // keeps the speed even at 60 degrees per second.
                    myanim = new MyAnimation(my_lamp,150);
                    myanim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                    });
                    myanim.setDuration(6000);
                    myanim.setStartOffset(-10);
                    myanim.setFillAfter(true);
                    myanim.setFillEnabled(true);
                    // With RESTART, the circle loops until clearAnimation is called in the other
                    // branch of this toggle.
                    myanim.setRepeatCount(Animation.INFINITE);
                    myanim.setRepeatMode(Animation.RESTART);
                    myanim.setInterpolator(new LinearInterpolator());

                    // setAnimation only attaches the animation, which starts on the view's first
                    // drawn frame; the setVisibility calls below make both views draw. The one
                    // instance drives both views, so the lamp and flame move in step.
                    my_flam.setAnimation(myanim);
                    my_lamp.setAnimation(myanim);
                    my_flam.setVisibility(View.VISIBLE);
                    my_lamp.setVisibility(View.VISIBLE);
                    divo_click = true;
                } else {
                    // The second tap reverses the first: normal background, still flame shown,
                    // circling views cleared and removed from layout.
                    buttonlamp.setBackgroundResource(R.drawable.divado_normal);
                    buttonforflame.setVisibility(View.VISIBLE);
                    my_flam.clearAnimation();
                    my_lamp.clearAnimation();
                    my_flam.setVisibility(View.GONE);
                    my_lamp.setVisibility(View.GONE);
                    divo_click = false;
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields keep pointing at the released players until the next onCreateView
        // replaces them.
        mediaPlayerforshankh.release();
        mediaPlayerforbell.release();
        mediaPlayerforbell1.release();
    }

    // Moves the view around a circle of radius r
    public class MyAnimation extends Animation {
        private View view;
        private float r;
        private float prevX;
        private float prevY;
        private float cx;
        private float cy;

        /**
         * view supplies the centre in initialize, and r is the circle radius in pixels of
         * translation.
         */
        public MyAnimation(View view, float r){
            this.view = view;

            this.r = r;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight){
            // cx and cy are the view's centre from its layout position. applyTransformation
            // subtracts them back out, so the translation is r times cos and sin of the angle.
            cx = view.getLeft() + width/2;
            cy = view.getTop() + height/2;
            prevX = cx;
            prevY = cy;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // At time 0, no matrix is set, so the view draws at its laid-out place for that frame.
            if(interpolatedTime==0) return;
            // The angle starts at 90 degrees, which puts the view r below its centre because
            // screen y points down, and it then turns clockwise on screen. With r 150 and
            // interpolatedTime 0.25, the angle is 180 degrees and the offset is (-150, 0), to the
            // left.
            float angle = (float) Math.toRadians((90 + interpolatedTime * 360) % 360);
            float currentX = (float) (cx + r * Math.cos(angle));
            float currentY = (float) (cy + r * Math.sin(angle));
            // The matrix gets the offset from the centre to the current point, so every view that
            // this instance drives, and every frame, lands on the circle.
            float diffX = currentX - cx;
            float diffY = currentY - cy;
            prevX = currentX;
            prevY = currentY;
            Matrix matrix = transformation.getMatrix();
            matrix.setTranslate(diffX, diffY);
        }
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    private void startMyAnimation() {
    }

    private void stopMyAnimation() {
        // INVISIBLE keeps the views' layout space, unlike the GONE used by the lamp toggle.
        my_lamp.setVisibility(View.INVISIBLE);
        my_flam.setVisibility(View.INVISIBLE);
    }

    /**
     * Task sleeps one second per step, so it has to run off the main thread; its view changes are
     * posted to handler.
     */
    class Task implements Runnable {
        @Override public void run() {
            for(int i=5;i<=80;i++){

                // (i*360)/10 is in integer degrees, 36 per step, so ten steps make a full turn. i
                // = 5 gives 180 degrees, xx = xl0 and yy = rlayout height - 2*radius - lampheight:
                // the top of a circle whose lowest point is rlayout height - lampheight.
                xx[i]=(int) (xl0-radius*Math.sin(Math.toRadians((i*360)/10)));
                yy[i]=(int) (rlayout.getHeight()-radius-lampheight+radius*Math.cos(Math.toRadians((i*360)/10)));

                // Each flame point is shifted right by dxf and up by flameheight, so the flame
                // sits centred on the lamp at that point.
                xxf[i]=(int)(xx[i]+dxf);
                yyf[i]=(int)(yy[i]-flameheight);
                try {Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    public void run() {
                        if(running) {
                            para.setMargins(xx[0],yy[0],0,0);

                            paraflame.setMargins(xxf[0],yyf[0],0,0);

                            mButton.setLayoutParams(para);
                        }
                    }
                });
            }
        }
    }
    /**
     * Maps FL[k] to the view with id fl<k> for k from 0 to 50. The flower listener indexes FL
     * directly, so this has to run before any flower tap.
     */
    public void createflowerbutton(View view){
        FL[0] =view.findViewById(R.id.fl0);
        FL[1] =view.findViewById(R.id.fl1);
        FL[2] =view.findViewById(R.id.fl2);
        FL[3] =view.findViewById(R.id.fl3);
        FL[4] =view.findViewById(R.id.fl4);
        FL[5] =view.findViewById(R.id.fl5);
        FL[6] =view.findViewById(R.id.fl6);
        FL[7] =view.findViewById(R.id.fl7);
        FL[8] =view.findViewById(R.id.fl8);
        FL[9] =view.findViewById(R.id.fl9);
        FL[10] =view.findViewById(R.id.fl10);
        FL[11] =view.findViewById(R.id.fl11);
        FL[12] =view.findViewById(R.id.fl12);
        FL[13] =view.findViewById(R.id.fl13);
        FL[14] =view.findViewById(R.id.fl14);
        FL[15] =view.findViewById(R.id.fl15);
        FL[16] =view.findViewById(R.id.fl16);
        FL[17] =view.findViewById(R.id.fl17);
        FL[18] =view.findViewById(R.id.fl18);
        FL[19] =view.findViewById(R.id.fl19);
        FL[20] =view.findViewById(R.id.fl20);
        FL[21] =view.findViewById(R.id.fl21);
        FL[22] =view.findViewById(R.id.fl22);
        FL[23] =view.findViewById(R.id.fl23);
        FL[24] =view.findViewById(R.id.fl24);
        FL[25] =view.findViewById(R.id.fl25);
        FL[26] =view.findViewById(R.id.fl26);
        FL[27] =view.findViewById(R.id.fl27);
        FL[28] =view.findViewById(R.id.fl28);
        FL[29] =view.findViewById(R.id.fl29);
        FL[30] =view.findViewById(R.id.fl30);
        FL[31] =view.findViewById(R.id.fl31);
        FL[32] =view.findViewById(R.id.fl32);
        FL[33] =view.findViewById(R.id.fl33);
        FL[34] =view.findViewById(R.id.fl34);
        FL[35] =view.findViewById(R.id.fl35);
        FL[36] =view.findViewById(R.id.fl36);
        FL[37] =view.findViewById(R.id.fl37);
        FL[38] =view.findViewById(R.id.fl38);
        FL[39] =view.findViewById(R.id.fl39);
        FL[40] =view.findViewById(R.id.fl40);
        FL[41] =view.findViewById(R.id.fl41);
        FL[42] =view.findViewById(R.id.fl42);
        FL[43] =view.findViewById(R.id.fl43);
        FL[44] =view.findViewById(R.id.fl44);
        FL[45] =view.findViewById(R.id.fl45);
        FL[46] =view.findViewById(R.id.fl46);
        FL[47] =view.findViewById(R.id.fl47);
        FL[48] =view.findViewById(R.id.fl48);
        FL[49] =view.findViewById(R.id.fl49);
        FL[50] =view.findViewById(R.id.fl50);

    }

    public void handlertoshow4item(){
        handler = new android.os.Handler();
        Runnable runnable = new Runnable(){
            public void run() {
                // A view destroyed within the 2 s gets no icons, and the fragment may be detached.
                if (getView() == null) return;
                TranslateAnimation animation;
                // Button_bell and Shankh start one icon width to the left, and Button_bell1 and
                // Button_flower one icon width to the right; each reaches its place in 500 ms and
                // is held there by fill-after.
                animation_for_bellvisibilty = new TranslateAnimation(-getResources().getDimension(R.dimen.bell_icon_width),0,0,0);
                animation_for_bellvisibilty.setDuration(500);
                animation_for_bellvisibilty.setInterpolator(new AccelerateDecelerateInterpolator());
                Button_bell.startAnimation(animation_for_bellvisibilty);
                animation_for_bellvisibilty.setFillEnabled(true);
                animation_for_bellvisibilty.setFillAfter(true);

                animation_for_bell_1_visibilty = new TranslateAnimation(getResources().getDimension(R.dimen.bell_icon_width),0,0,0);
                animation_for_bell_1_visibilty.setDuration(500);
                animation_for_bell_1_visibilty.setInterpolator(new AccelerateDecelerateInterpolator());
                Button_bell1.startAnimation(animation_for_bell_1_visibilty);
                animation_for_bell_1_visibilty.setFillEnabled(true);
                animation_for_bell_1_visibilty.setFillAfter(true);

                animation=new TranslateAnimation(-getResources().getDimension(R.dimen.shankh_icon_width),0,0,0);
                animation.setDuration(500);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                Shankh.startAnimation(animation);
                animation.setFillEnabled(true);
                animation.setFillAfter(true);

                animation=new TranslateAnimation(getResources().getDimension(R.dimen.flower_icon_width),0,0,0);
                animation.setDuration(500);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                Button_flower.startAnimation(animation);
                animation.setFillEnabled(true);
                animation.setFillAfter(true);
                // The icons become visible in the same run that starts their animations, so they
                // first draw already displaced and then slide in.
                Button_bell.setVisibility(View.VISIBLE);
                Button_bell1.setVisibility(View.VISIBLE);
                Button_flower.setVisibility(View.VISIBLE);
                Shankh.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(runnable, 2000);

    }



    /**
     * Starts the flicker 250 ms after creation; buttonforflame, flame0 and my_flam always show the
     * same frame.
     */
    public void handler_for_flame(){
        handler1 = new android.os.Handler();

        Runnable runnable1 = new Runnable(){
            public void run() {
                // The flicker ends once this view is destroyed.
                if (getView() == null) return;
                // The next tick is posted before the frame is updated, so the flicker keeps
                // running every 100 ms.
                handler1.postDelayed(this, 100);
                buttonforflame.setBackgroundResource(flameframes[flameframe]);
                flame0.setBackgroundResource(flameframes[flameframe]);
                my_flam.setBackgroundResource(flameframes[flameframe]);
                // flameframe runs 0 through 6 and is reset when it reaches 7, so all seven frames are
                // drawn.
                if(flameframe<flameframes.length)
                    flameframe++;
                if(flameframe==flameframes.length)
                    flameframe=0;
            }
        };
        handler1.postDelayed(runnable1, 250);
    }
}
