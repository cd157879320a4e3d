/*
 * Builds a sideways-scrolling strip of 27 text labels. Once the strip is enabled, tapping a label
 * makes one call to the shared shader service's Autoshader with a fixed triple of integers. The
 * constructor creates every label, gives each its own click listener, and lays them out in a
 * single row inside a ScrollPane that is this table's only cell. Runoutto switches the strip on
 * and off: false adds the table to the stored stage and then accepts taps, true stops taps and
 * detaches it. An accepted tap tints its label green through hienutbat and resets all the others
 * to white.
 */
package photo.smile.comic.dragonz.lopshader.menushader;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import photo.smile.comic.dragonz.toolsall.manager.ASManager;
import photo.smile.comic.dragonz.toolsall.toolnho.Config;

/**
 * Extends Table so the whole menu can be sized, placed and added to a stage as one actor. Being
 * abstract, it is only created through a subclass, which inherits the listeners and layout built
 * here.
 */
public abstract class Danhmucvectorshader extends Table {
    /**
     * Gate for every label's click handler. It starts false, so taps do nothing until
     * Runoutto(false) has run, and Runoutto(true) clears it again; CheckCouldPressadjpanen reports
     * it.
     */
    private boolean couldpress = false;
    /**
     * Stage captured at construction; Runoutto always shows the menu on this stage, not on one
     * supplied by the caller.
     */
    private Stage stage;
    /**
     * Inner table holding every label in one row. It is the ScrollPane's widget, so its width, not
     * this table's, decides how far the strip can scroll.
     */
    private Table phu;
    private ScrollPane scroll;
    /**
     * One field per preset label. Each label's listener sends a distinct argument triple, and
     * hienutbat must touch every field for only the tapped label to stay green. Adding a label
     * therefore means a field, a listener, an alignment call, a cell in phu and a line in
     * hienutbat.
     */
    private Label daisyLabel;
    private Label roseLabel;
    private Label candyLabel;
    private Label fionaLabel;
    private Label sansaLabel;
    private Label pingLabel;
    private Label sueLabel;
    private Label rubyLabel;
    private Label mayaLabel;
    private Label annaLabel;
    private Label leahLabel;
    private Label evaLabel;
    private Label miaLabel;
    private Label amyLabel;
    private Label lucyLabel;
    private Label emmaLabel;
    private Label ariaLabel;
    private Label chloeLabel;
    private Label ellaLabel;
    private Label rileyLabel;
    private Label noraLabel;
    private Label milaLabel;
    private Label lilyLabel;
    private Label zoeLabel;
    private Label lunaLabel;
    private Label ninaLabel;
    private Label ivyLabel;

    public Danhmucvectorshader(Stage stage) {
        // Hands the shared skin to Table. Every label repeats the same lookup, so the skin must
        // already be available from ASManager before this constructor runs.
        super(ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        this.stage = stage;
        this.phu = new Table();
        this.scroll = new ScrollPane(phu);
        // False keeps horizontal scrolling and true disables vertical scrolling, so the one-row
        // strip only moves sideways.
        scroll.setScrollingDisabled(false,true);
        scroll.setSmoothScrolling(true);
        // Overscroll is enabled only on x, the axis that scrolls; the row has a fixed height, so
        // there is nothing to bounce vertically.
        scroll.setOverscroll(true, false);
        // Marks phu and its cells for libGDX debug line drawing; this affects only debug output,
        // not layout.
        phu.debugTable();
        // The menu is Config.detectngang wide and Config.Menuopthigh tall. The same Menuopthigh
        // also sets each label cell's width below.
        setSize(Config.detectngang,Config.Menuopthigh);
        // x is minus half the width, so the left edge sits at -width/2 and the centre at x = 0 of
        // the parent; a width of 720 gives x = -360. y reduces to Config.Adshigh - 150, because
        // -400 + 70 + 180 = -150.
        setPosition(-getWidth()/2, (Config.Adshigh-400)+70+180);
        // Each label uses the skin's default Label style. Its text is only what the user sees and
        // plays no part in which shader arguments are sent.
        daisyLabel=new Label("Daisy", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        roseLabel=new Label("Rose", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        candyLabel =new Label("Candy", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        fionaLabel=new Label("Fiona", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        sansaLabel =new Label("Sansa", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        pingLabel=new Label("Ping", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        sueLabel =new Label("Sue", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        rubyLabel =new Label("Ruby", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        mayaLabel =new Label("Maya", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        annaLabel =new Label("Anna", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        leahLabel =new Label("Leah", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        evaLabel=new Label("Eva", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        miaLabel =new Label("Mia", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        amyLabel =new Label("Amy", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lucyLabel =new Label("Lucy", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        emmaLabel =new Label("Emma", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        ariaLabel =new Label("Aria", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        chloeLabel =new Label("Chloe", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        ellaLabel =new Label("Ella", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        rileyLabel =new Label("Riley", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        noraLabel =new Label("Nora", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        milaLabel =new Label("Mila", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lilyLabel =new Label("Lily", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        zoeLabel=new Label("Zoe", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        lunaLabel =new Label("Luna", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        ninaLabel =new Label("Nina", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));
        ivyLabel=new Label("Ivy", ASManager.getInstance().aset.INSTANCE.get(ASManager.getInstance().aset.SKIN, Skin.class));

        // Every listener below has this shape and differs only in the label it highlights and the
        // triple it sends. The first value is 0, -20 or 20, the second 10, 15 or 20, and the third
        // 0, 60 or -60. Each of the 27 combinations is used exactly once; for example, roseLabel
        // sends (0, 10, -60) and ivyLabel sends (20, 20, -60).
        daisyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // ClickListener's own clicked does nothing, so all the work happens in the guarded
                // block that follows.
                super.clicked( event, x, y );
                // The tap is dropped before Runoutto(false) has shown the menu, after
                // Runoutto(true) has hidden it, and whenever Config.loading is true. In those
                // cases neither the highlight nor the shader changes.
                if(couldpress && !Config.loading)
                {
                    // The highlight changes before Autoshader is called. If that call throws, the
                    // tapped label still shows as selected.
                    hienutbat(daisyLabel);
                    // This label always sends the same triple, so tapping it again resends the
                    // same request rather than toggling anything off.
                    ASManager.getInstance().shaderservice.Autoshader(0,10,0);
                }
            }
        });

        roseLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(roseLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,10,-60);
                }
            }
        });

        candyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(candyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,10,60);
                }
            }
        });

        fionaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(fionaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,15,0);
                }
            }
        });

        sansaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(sansaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,15,-60);
                }
            }
        });

        pingLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(pingLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,15,60);
                }
            }
        });

        sueLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(sueLabel);
                    // In this group of three, the third value runs 60, -60, 0, the reverse of the
                    // two groups before it. The on-screen order of third values does not follow
                    // one fixed pattern, so each listener's triple must be read individually.
                    ASManager.getInstance().shaderservice.Autoshader(0,20,60);
                }
            }
        });

        rubyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(rubyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,20,-60);
                }
            }
        });

        mayaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(mayaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(0,20,0);
                }
            }
        });

        annaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(annaLabel);
                    // This starts the nine labels whose first value is -20. Within them, the
                    // second value steps 10, 15, 20 in groups of three, and each group covers 0,
                    // 60 and -60 for the third value.
                    ASManager.getInstance().shaderservice.Autoshader(-20,10,0);
                }
            }
        });

        leahLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(leahLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,10,60);
                }
            }
        });

        evaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(evaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,10,-60);
                }
            }
        });

        miaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(miaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,15,0);
                }
            }
        });

        amyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(amyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,15,60);
                }
            }
        });

        lucyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(lucyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,15,-60);
                }
            }
        });

        emmaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(emmaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,20,0);
                }
            }
        });

        ariaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(ariaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,20,-60);
                }
            }
        });

        chloeLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(chloeLabel);
                    ASManager.getInstance().shaderservice.Autoshader(-20,20,60);
                }
            }
        });

        ellaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(ellaLabel);
                    // This starts the last nine labels, whose first value is 20, grouped by the
                    // second value the same way as the -20 block above.
                    ASManager.getInstance().shaderservice.Autoshader(20,10,0);
                }
            }
        });

        rileyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(rileyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,10,60);
                }
            }
        });

        noraLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(noraLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,10,-60);
                }
            }
        });

        milaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(milaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,15,0);
                }
            }
        });

        lilyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(lilyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,15,60);
                }
            }
        });

        zoeLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(zoeLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,15,-60);
                }
            }
        });

        lunaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(lunaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,20,0);
                }
            }
        });

        ninaLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(ninaLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,20,60);
                }
            }
        });

        ivyLabel.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked( event, x, y );
                if(couldpress && !Config.loading)
                {
                    hienutbat(ivyLabel);
                    ASManager.getInstance().shaderservice.Autoshader(20,20,-60);
                }
            }
        });

        // Centring puts each label's text in the middle of the fixed-size cell it receives below;
        // a Label's default alignment would place it at the left edge.
        daisyLabel.setAlignment(Align.center);
        roseLabel.setAlignment(Align.center);
        candyLabel.setAlignment(Align.center);
        fionaLabel.setAlignment(Align.center);
        sansaLabel.setAlignment(Align.center);
        pingLabel.setAlignment(Align.center);
        sueLabel.setAlignment(Align.center);
        rubyLabel.setAlignment(Align.center);
        mayaLabel.setAlignment(Align.center);
        annaLabel.setAlignment(Align.center);
        leahLabel.setAlignment(Align.center);
        evaLabel.setAlignment(Align.center);
        miaLabel.setAlignment(Align.center);
        amyLabel.setAlignment(Align.center);
        lucyLabel.setAlignment(Align.center);
        emmaLabel.setAlignment(Align.center);
        ariaLabel.setAlignment(Align.center);
        chloeLabel.setAlignment(Align.center);
        ellaLabel.setAlignment(Align.center);
        rileyLabel.setAlignment(Align.center);
        noraLabel.setAlignment(Align.center);
        milaLabel.setAlignment(Align.center);
        lilyLabel.setAlignment(Align.center);
        zoeLabel.setAlignment(Align.center);
        lunaLabel.setAlignment(Align.center);
        ninaLabel.setAlignment(Align.center);
        ivyLabel.setAlignment(Align.center);

        // No row() call follows any add, so all 27 cells share one row. Each cell is Menuopthigh-5
        // wide and 70 tall, with 3 padding above and below and 1 on the right, so it takes
        // Menuopthigh-4 across and 76 down. With Menuopthigh = 100 the row would be 27 × 96 = 2592
        // wide; whenever that exceeds the ScrollPane's width, the strip scrolls.
        phu.add(daisyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(roseLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(candyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(fionaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(sansaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(pingLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(sueLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(rubyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(mayaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(annaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(leahLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(evaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(miaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(amyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(lucyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(emmaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(ariaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(chloeLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(ellaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(rileyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(noraLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(milaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(lilyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(zoeLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(lunaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(ninaLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        phu.add(ivyLabel).size(Config.Menuopthigh-5,70).pad(3,0,3,1);
        // The ScrollPane is this table's only cell, padded by 1 on each side; the labels appear on
        // screen only through it.
        add(scroll).pad(1,1,1,1);
    }

    /**
     * True hides the menu and false shows it. The flag is cleared before removal and set only
     * after adding, so couldpress is true only after this method has put the table on the stage.
     */
    public void Runoutto(boolean a)
    {
        if(a)
        {
            couldpress=false;
            Remo(stage);
        }
        else
        {
            ADD(stage);
            couldpress=true;
        }
    }

    public void ADD(Stage sta)
    {
        // Clears actions still queued on the table, for example an earlier move or fade, so they
        // do not keep running once the menu is shown again.
        this.clearActions();

        // Adds the table to the stage's root group; from then on it is drawn and receives input.
        sta.addActor(this);
    }
    public void Remo(Stage sta)
    {
        // Actor.remove detaches the table from whatever parent holds it and returns false with no
        // effect if there is none, so hiding twice in a row causes no error.
        this.remove();
    }

    /**
     * Resets every label to white before tinting the chosen one green. The order matters: tinting
     * first would let the reset overwrite the highlight. A Label's actor colour multiplies its
     * style's font colour when drawn, so white shows the skin's colour unchanged.
     */
    private void hienutbat(Label lab)
    {
        daisyLabel.setColor(Color.WHITE);
        roseLabel.setColor(Color.WHITE);
        candyLabel.setColor(Color.WHITE);
        fionaLabel.setColor(Color.WHITE);
        sansaLabel.setColor(Color.WHITE);
        pingLabel.setColor(Color.WHITE);
        sueLabel.setColor(Color.WHITE);
        rubyLabel.setColor(Color.WHITE);
        mayaLabel.setColor(Color.WHITE);
        annaLabel.setColor(Color.WHITE);
        leahLabel.setColor(Color.WHITE);
        evaLabel.setColor(Color.WHITE);
        miaLabel.setColor(Color.WHITE);
        amyLabel.setColor(Color.WHITE);
        lucyLabel.setColor(Color.WHITE);
        emmaLabel.setColor(Color.WHITE);
        ariaLabel.setColor(Color.WHITE);
        chloeLabel.setColor(Color.WHITE);
        ellaLabel.setColor(Color.WHITE);
        rileyLabel.setColor(Color.WHITE);
        noraLabel.setColor(Color.WHITE);
        milaLabel.setColor(Color.WHITE);
        lilyLabel.setColor(Color.WHITE);
        zoeLabel.setColor(Color.WHITE);
        lunaLabel.setColor(Color.WHITE);
        ninaLabel.setColor(Color.WHITE);
        ivyLabel.setColor(Color.WHITE);
        // Only the label passed in ends up green. Each listener passes its own field, so exactly
        // one label is highlighted after any accepted tap.
        lab.setColor(Color.GREEN);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
    }

    /**
     * Tells callers whether the menu currently accepts taps, meaning Runoutto(false) was the last
     * call to it. Config.loading is not part of this answer, so a tap can still be dropped while
     * this returns true.
     */
    public boolean CheckCouldPressadjpanen()
    {
        return couldpress;
    }

}
