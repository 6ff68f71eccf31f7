/*
 * Shows saved favourite dictionary entries one at a time, from a list that SqliteHelper loads into
 * topicArray. The "boom" extra picks the English list; any other value picks the Urdu list.
 * Display starts at the entry whose id arrives in the "currentPosition" extra. Previous and next
 * move currentPosition, and SetTextToView fills the views, reloads the list through favname and
 * finds the shown entry again by its id. The favourite button toggles the entry in the database,
 * share sends it as plain text, and a TextToSpeech engine created in onActivityResult reads words
 * aloud.
 */
package com.BraroTia.Urdu_English_Dictionary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BraroTia.adapters.TranslitrationListAdapter;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.BraroTia.database.ServiceHandler;
import com.imagiantiontoinnovation.objects.BookIndex;

import java.util.ArrayList;

public class TestingDetail extends Activity implements TextToSpeech.OnInitListener,
		View.OnClickListener {
	private TextView word_type_indicator;
	private TextView translationtext;
	private TextView translitrationtext;
	private ListView english_list;
	/**
	 * Holds the id of the entry on screen, first from the intent and then from each SetTextToView
	 * call; it is how that entry is found again after topicArray is replaced.
	 */
	private String id;
	private ArrayList<BookIndex> topicArray;
	private Button nextButton;
	private Button prevButton;
	private Button favButton;
	private ImageView speaker_icon;
	private TextView oneminute;
	private com.BraroTia.database.ServiceHandler serviceHandler;
	private Handler mHandler;
	private SqliteHelper db;
	/**
	 * Index into topicArray of the shown entry; it equals topicArray.size() when the wanted id was
	 * never found.
	 */
	private int currentPosition = 0;
	private Button play_btn;
	private Button orignal_play_btn;
	private LinearLayout translationtext_layout;
	/**
	 * Read again on each favname call; "English" in any case selects the English list and layout,
	 * every other value the Urdu one.
	 */
	private String type;
	/**
	 * Rows of english_list for the shown entry; the item click listener speaks the row at the
	 * clicked position.
	 */
	private ArrayList<String> english_list_Aray;
	private LinearLayout distancelayout;
	private View backgroundboygirl;
	int bgImageType = 0;
	int textColorType = 0;
	private String searchedword;
	private TextToSpeech tts;
	/**
	 * Ties the voice-data check started in onCreate to its answer in onActivityResult.
	 */
	private int MY_DATA_CHECK_CODE = 0;
	private String val;
	private String intent_comes_From;
	/**
	 * At 0 the next favname call reloads topicArray from the database; getCurrentPos sets 1 so its
	 * redraw keeps the current list, and each previous or next click sets 0 again.
	 */
	private int favetype = 0;
	int cc = 0;
	ScaleAnimation hideAnimation;
	LinearLayout adLayout;
	private Typeface typeface;
	public static final String mypreference = "mypref";
	private ImageView crossbtn, DisplayAd;
	private TextView Titlemessage;
	private TranslitrationListAdapter TL_adapter;
	private AppSetting appsetting;
	private SettingDataManger datamanager;
	private void ObjectsCreation() {

	}

	private void Accessviews() {

		word_type_indicator = (TextView) findViewById(R.id.indication_word);
		translationtext = (TextView) findViewById(R.id.translationtext);
		translitrationtext = (TextView) findViewById(R.id.translitrationtext);
		english_list = (ListView) findViewById(R.id.english_list);
		speaker_icon = (ImageView) findViewById(R.id.english_speaker);
		oneminute = (TextView) findViewById(R.id.oneminute);
		translationtext_layout = (LinearLayout) findViewById(R.id.viewcheck);
		distancelayout = (LinearLayout) findViewById(R.id.huhuh);
		typeface = Typeface.createFromAsset(this.getAssets(),
				"PDMS_Saleem_QuranFont-signed.ttf");
		adLayout=(LinearLayout)findViewById(R.id.adviewlayout);
		crossbtn=(ImageView)findViewById(R.id.crossadview);
		DisplayAd=(ImageView)findViewById(R.id.adimage);
		Titlemessage=(TextView)findViewById(R.id.titletext);
	}

	private void ButtonListeners() {
		nextButton = (Button) findViewById(R.id.next_btn);
		prevButton = (Button) findViewById(R.id.prev_btn);
		favButton = (Button) findViewById(R.id.fav_btn_red);
		play_btn = (Button) findViewById(R.id.play_btn);
		backgroundboygirl = findViewById(R.id.backgroundboygirl);
		orignal_play_btn = (Button) findViewById(R.id.orignal_play_btn);

		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		play_btn.setOnClickListener(this);
		orignal_play_btn.setOnClickListener(this);
		translationtext_layout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			PrevNextButtonClick(false);
			break;
		case R.id.prev_btn:
			PrevNextButtonClick(true);
			break;
		case R.id.fav_btn_red:
			// Exceptions from the toggle are printed and the click is ignored, including the
			// out-of-range index left when getCurrentPos finds no match.
			try {

				FavButtonClick();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		

		case R.id.play_btn:
			// With no entry shown (its id was not found) there is nothing to share.
			if (currentPosition >= topicArray.size()) {
				break;
			}
			// For English the message pairs the translation text with the Arabic-index text,
			// otherwise with the transliteration text.
			if (type.equalsIgnoreCase("English")) {
				String val = topicArray.get(currentPosition).getTranslation_index();
				String word_ur = topicArray.get(currentPosition)
						.getArabic_index();
				shareMsg(val, word_ur);
			} else {
				String val = topicArray.get(currentPosition).getTranslation_index();
				String word_ur = topicArray.get(currentPosition)
						.getTransliteration_index();
				shareMsg(val, word_ur);
			}
			break;

		case R.id.viewcheck:
			if (type.equalsIgnoreCase("English")) {
				// Until onActivityResult has created tts it is null and speak throws
				// NullPointerException, which this catch absorbs, so the tap does nothing.
				try {

					tts.speak(topicArray.get(currentPosition).getTranslation_index(),
							TextToSpeech.QUEUE_FLUSH, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.orignal_play_btn:
			try {
				// Unlike the viewcheck tap, this speaks for either list type.
				tts.speak(topicArray.get(currentPosition).getTranslation_index(),
						TextToSpeech.QUEUE_FLUSH, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

	}

	private void SetTextToView() {
		// Recorded before favname can replace topicArray, so the search below can find this entry
		// again.
		id = topicArray.get(currentPosition).getId_index();
		oneminute.setText(topicArray.get(currentPosition).getArabic_index());
		word_type_indicator.setText(topicArray.get(currentPosition)
				.getArabic_index());
		translationtext.setText("  "
				+ topicArray.get(currentPosition).getTranslation_index());

		// A fresh list on each call; for English it stays empty and english_list keeps whatever
		// adapter it had.
		english_list_Aray = new ArrayList<String>();
		if (type.equalsIgnoreCase("English")) {
			translitrationtext.setVisibility(View.VISIBLE);
			translitrationtext.setText(topicArray.get(currentPosition)
					.getTransliteration_index());
		} else {
			translitrationtext.setVisibility(View.GONE);
			// Several meanings share one field split on "/": "a/b/c" gives three rows, and "a/b/"
			// gives two because split drops trailing empty strings.
			String split[] = topicArray.get(currentPosition)
					.getTransliteration_index().split("/");
			for (int i = 0; i < split.length; i++) {
				english_list_Aray.add(split[i]);
			}
			TL_adapter = new TranslitrationListAdapter(TestingDetail.this, english_list_Aray);
			english_list.setAdapter(TL_adapter);
		}

		// Reads the favourite state from the current list before favname can reload it.
		SelectionOfFavButton();
		favname();
		// favname may have reloaded topicArray: currentPosition follows the shown entry into it,
		// and the ends are dimmed for that list.
		for (int i = 0; i < topicArray.size(); i++) {
			// There is no break, so the last match wins; ids are compared ignoring case.
			if (topicArray.get(i).getId_index().equalsIgnoreCase(id)) {
				currentPosition = i;
			}
		}
		// Applies the end dimming after favname has set the button backgrounds again.
		setnextpreviousstate();

	}

	private void SelectionOfFavButton() {
		// chechFav returning "0" shows the empty icon; any other string shows the filled favourite
		// icon.
		if (db.chechFav(topicArray.get(currentPosition).getId_index())
				.equalsIgnoreCase("0")) {
			favButton.setBackgroundResource(R.drawable.unfav_btn);
		} else {
			favButton.setBackgroundResource(R.drawable.fav_btn);

		}
	}

	private void PrevNextButtonClick(Boolean bol) {
		// Resetting to 0 makes the SetTextToView below reload topicArray through favname.
		favetype = 0;
		if (bol == true) {
			// At index 1 of three entries, previous reaches 0 and dims itself, next reaches 2 =
			// size - 1 and dims itself; at either end the click does nothing. Alpha 255 is opaque,
			// 126 about half.
			if (currentPosition > 0) {
				prevButton.getBackground().setAlpha(255);
				nextButton.getBackground().setAlpha(255);
				currentPosition--;
				if (currentPosition == 0) {
					prevButton.getBackground().setAlpha(126);
				}
				SetTextToView();
			}

		} else {
			if (currentPosition < topicArray.size() - 1) {
				nextButton.getBackground().setAlpha(255);
				prevButton.getBackground().setAlpha(255);
				currentPosition++;
				if (currentPosition == topicArray.size() - 1) {
					nextButton.getBackground().setAlpha(126);
				}
				SetTextToView();
			}
		}

	}

	private void FavButtonClick() {
		if (intent_comes_From.equalsIgnoreCase("fav")) {
			// From the favourites screen, getCurrentPos first re-locates the shown id in the
			// current list and redraws without reloading it.
			getCurrentPos();
		}

		// The returned string picks the branch: "0" stores a copy fetched from the English or Urdu
		// table under the "fav" tag, "fav" deletes it, and any other value changes nothing here.
		val = db.markFavUnfav(topicArray.get(currentPosition).getId_index());
		if (val.equalsIgnoreCase("0")) {
			if (type.equalsIgnoreCase("English")) {
				BookIndex data = db.gettopicObjectMethod(topicArray.get(
						currentPosition).getId_index());
				// When the lookup returns null nothing is stored, though the icon below still
				// turns to favourite.
				if (data != null) {
					db.addfavtopics(data, "fav", "english");
				}
			} else {
				BookIndex data = db.gettopicObjectUrduMethod(topicArray.get(
						currentPosition).getId_index());

				if (data != null) {
					db.addfavtopics(data, "fav", "urdu");
				}
			}
			favButton.setBackgroundResource(R.drawable.fav_btn);
		} else if (val.equalsIgnoreCase("fav")) {
			favButton.setBackgroundResource(R.drawable.unfav_btn);
			db.deletfavdata(topicArray.get(currentPosition).getId_index());
		}
	}

	private void ListTypeSelections() {

		
	}

	private void favname() {
		// Runs from onCreate and from every SetTextToView, so the layout is reapplied each time an
		// entry is shown.
		type = getIntent().getStringExtra("boom");
		if (type.equalsIgnoreCase("English")) {
			speaker_icon.setVisibility(View.VISIBLE);
			if (favetype == 0) {
				// Replaces topicArray, so indexes taken earlier may point at other entries;
				// callers find the shown entry again by id.
				topicArray = db.GETFAVNAMES("english");
			}
			oneminute.setVisibility(View.VISIBLE);
			word_type_indicator.setVisibility(View.GONE);
			distancelayout.setVisibility(View.VISIBLE);
			oneminute.setTypeface(typeface);
			// Plain setTextSize uses sp: 30 sp here, 38 sp with the Urdu font in the other branch.
			translationtext.setTextSize(30);
		} else {
			translationtext.setTypeface(typeface);
			translationtext.setTextSize(38);

			oneminute.setVisibility(View.GONE);
			word_type_indicator.setVisibility(View.VISIBLE);
			distancelayout.setVisibility(View.GONE);
			speaker_icon.setVisibility(View.GONE);
			if (favetype == 0) {
				topicArray = db.GETFAVNAMES("urdu");
			}
		}

		nextButton.setBackgroundResource(R.drawable.next_btn);

		prevButton.setBackgroundResource(R.drawable.previous_btn);
		play_btn.setBackgroundResource(R.drawable.share_btn);
		orignal_play_btn.setBackgroundResource(R.drawable.dialog_play_btn);
		translationtext.setTextColor(getResources().getColor(
				R.color.detailwordcolor));

	}

	private void setAddtoAdview() {
		AdView adView = (AdView) findViewById(R.id.adview);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
	}

	private void setnextpreviousstate() {
		// A single-entry list dims both buttons, since index 0 is also size - 1.
		if (currentPosition == 0) {
			prevButton.getBackground().setAlpha(126);
		} else {
			prevButton.getBackground().setAlpha(255);
		}
		if (currentPosition == topicArray.size() - 1) {
			nextButton.getBackground().setAlpha(126);
		} else {
			nextButton.getBackground().setAlpha(255);
		}
	}

	private void shareMsg(String englishword, String translationword) {
		// Sends text like "Word : X\nMeanings : Y" plus a fixed footer, letting the user pick the
		// app through a chooser titled "Share via".
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Word : "
				+ englishword
				+ "\nMeanings : "
				+ translationword
				+ "\nSent from English Urdu Dictionary\n"
				+ "https://goo.gl/jjYZC3");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	public void getCurrentPos() {
		currentPosition = 0;
		// Looks for the shown entry by its id, which SetTextToView keeps. If nothing matches,
		// currentPosition ends at the list size.
		while (currentPosition < topicArray.size()) {
			// Debug output for each entry checked.
			System.out.println("counter_position==>"
					+ topicArray.get(currentPosition).getTranslation_index());
			if (topicArray.get(currentPosition).getId_index()
					.equalsIgnoreCase(id)) {
				// Set before SetTextToView so its favname call keeps the list this index refers
				// to.
				favetype = 1;
				SetTextToView();
				setnextpreviousstate();
				System.out.println("counter" + currentPosition);
				break;
			}
			currentPosition++;
		}
	}

	@Override
	public void onInit(int status) {
		// Success needs no action, since the click handlers use tts directly; only ERROR raises a
		// toast.
		if (status == TextToSpeech.SUCCESS) {
		} else if (status == TextToSpeech.ERROR) {
			Toast.makeText(TestingDetail.this,
					"Error occurred while initializing Text-To-Speech engine",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			// With voice data the engine is created with this activity as init listener; otherwise
			// the install screen opens and tts stays null, so speech taps do nothing.
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {

				tts = new TextToSpeech(this, this);
			} else {

				Intent installTTSIntent = new Intent();
				installTTSIntent
						.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installTTSIntent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// FLAG_SECURE blocks screenshots and blanks the screen in the recent-apps preview.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_testing_detail);
		datamanager = new SettingDataManger(TestingDetail.this);
		appsetting = datamanager.getAppSetting();
		mHandler = new Handler();
		serviceHandler = new com.BraroTia.database.ServiceHandler(
				this);
		db = new SqliteHelper(this);
		// Carries an entry id, not an index; it is matched against getId_index below.
		id = getIntent().getStringExtra("currentPosition");
		intent_comes_From = getIntent().getStringExtra("class");
		Accessviews();
		ButtonListeners();
		// Must run before the search below, since it loads topicArray.
		favname();
		
		// Shrinks from full size to zero around the view's centre over 500 ms; used by
		// onBackPressed.
		hideAnimation = new ScaleAnimation( 1 ,0,1,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		hideAnimation.setDuration(500);

		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// tts is created only when this check's result arrives.
		startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

		setAddtoAdview();
		// If no entry has the id, currentPosition ends at the list size and nothing is displayed,
		// which the share case in onClick checks for.
		while (currentPosition < topicArray.size()) {
			if (topicArray.get(currentPosition).getId_index()
					.equalsIgnoreCase(id)) {
				SetTextToView();
				setnextpreviousstate();
				break;
			}
			currentPosition++;
		}

		english_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// Exceptions here, such as tts still being null, are printed and the click is
					// ignored.
					tts.speak(english_list_Aray.get(position),
							TextToSpeech.QUEUE_FLUSH, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine that onActivityResult created.
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A back press first closes a visible ad panel and stays on this screen; only the next one
		// leaves.
		if( 	adLayout.getVisibility() ==View.VISIBLE){
			adLayout.setAnimation(hideAnimation);
			adLayout.setVisibility(View.GONE);
		}else{	
		super.onBackPressed();
		}
	}
}
