/*
 * Acts as the home menu. onCreate initialises DianJinPlatform, warns when external storage is not
 * mounted and wires seven buttons to onClick. onClick finishes the activity, opens the offer wall,
 * or starts CosplayActivity or RingActivity with a RING_KIND extra. The female-effect entry is
 * gated by isPriv, which onStart loads from the perfect_ring_setting preferences. Failing that,
 * onStart unlocks it once the balance replies show a rise of 30 over the first reply.
 */
package love.thinkdiff.pal5ring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.Oriention;
import com.nd.dianjin.webservice.WebServiceListener;

import love.thinkdiff.pal5ring.data.RingFactory;

/**
 * Main page for pal5
 * 
 */
public class MainActivity extends Activity implements OnClickListener {
	
	/* 点金金额 */
	private float mValue = -1;
	/* 点金金额增加30以上解锁 */
	private boolean isPriv = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 首先初始化点金平台
		DianJinPlatform.initialize(this, 0,
				"YOUR_DIANJIN_APP_KEY");
		setContentView(R.layout.main_layout);
		
		// This only warns, and the screen still loads, because the toast says that only setting a
		// ring may fail without the card.
		if( !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ){
			Toast.makeText(this, "您的SD卡设备未挂载，设置铃声时可能会失败！", Toast.LENGTH_LONG).show();
		}
		// 初始化控件和事件监听
		initButtons();

	}

	private void initButtons() {
		findViewById(R.id.main_quit_button).setOnClickListener(this);
		findViewById(R.id.main_softrecom_button).setOnClickListener(this);
		findViewById(R.id.main_cosplay_button).setOnClickListener(this);
		findViewById(R.id.main_pal5effect_button).setOnClickListener(this);
		findViewById(R.id.main_pal5ring_button).setOnClickListener(this);
		findViewById(R.id.main_femaleeffect_button).setOnClickListener(this);
		findViewById(R.id.main_stronglyrecom_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_quit_button:
			finish();
			break;
		/* 软件推荐事件 */
		case R.id.main_softrecom_button:
			// 显示点金积分墙
			DianJinPlatform.showOfferWall(this, Oriention.LANDSCAPE);
			break;
		/* 写真事件 */
		case R.id.main_cosplay_button:
			startActivity(new Intent(this, CosplayActivity.class));
			break;
		/* Pal5 音效界面，跳转到铃声界面，由Intent传递具体的铃声类别 */
		case R.id.main_pal5effect_button:
			startActivity(new Intent(this, RingActivity.class).putExtra(
					"RING_KIND", RingFactory.RING_KIND_PAL5_EFFECT));
			break;
		/* Pal5 铃声界面，跳转到铃声界面，由Intent传递具体的铃声类别 */
		case R.id.main_pal5ring_button:
			startActivity(new Intent(this, RingActivity.class).putExtra(
					"RING_KIND", RingFactory.RING_KIND_PAL5_RING));
			break;
		case R.id.main_femaleeffect_button:
			// isPriv becomes true only after onStart has found the saved flag or seen the balance
			// rise. Until then this button shows a toast pointing to the software-recommendation
			// wall.
			if( isPriv )
				startActivity(new Intent(this, RingActivity.class).putExtra(
						"RING_KIND", RingFactory.RING_KIND_FEMALE_EFFECT));
			else
				Toast.makeText(this, "您需要在【软件推荐】里面下载任意一款软件，才能查看此页内容", Toast.LENGTH_LONG).show();
			break;
		case R.id.main_stronglyrecom_button:
			DianJinPlatform.showOfferWall(this, Oriention.LANDSCAPE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		
		/* 若不是高级用户，则首先读取本地的标记是否已经是高级用户，否则联网判断 */
		if( !isPriv ){
			
			// Once a saved true flag exists, later starts skip the balance query entirely; mode 0
			// is Context.MODE_PRIVATE.
			isPriv = this.getSharedPreferences("perfect_ring_setting", 0).getBoolean("isPriv", false);
			
			if( !isPriv ){
				/* 读取当前点金金额，异步机制，当前无法得到结果 */
				DianJinPlatform.getBalance(this, new WebServiceListener<Float>() {
					@Override
					public void onResponse(int nResult, Float t) {
						// Non-zero result codes are ignored, so a failed query neither sets the
						// baseline nor unlocks. Example: a first reply of 10 sets mValue to 10, a
						// later 40 differs by 30 and unlocks, while 39.5 would not. The baseline
						// lives only in this instance, so a recreated activity starts over.
						if( nResult == 0 ){
							/* 首次取得点金金额时，记录为基准值 */
							if( mValue < 0 )
								mValue = t;
							/* 若点金金额较基准值增加30以上，则升级为高级用户，并保存状态 */
							else if( (t-mValue) >= 30 ){
								isPriv = true;
								
								MainActivity.this.getSharedPreferences("perfect_ring_setting", 0).edit().
								              putBoolean("isPriv", isPriv).commit();
							}
						}
					}
				});
			}
		}
		super.onStart();
	}
}
