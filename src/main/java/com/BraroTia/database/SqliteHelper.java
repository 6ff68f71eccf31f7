/*
 * Keeps the app's local SQLite store in seven tables, all created together in onCreate:
 * promoted-app entries, interstitial ad entries, an English and an Urdu book index, search
 * suggestions, and two popular tables holding copies of index rows. The bulk loaders write whole
 * lists, the index and ad loaders inside one transaction each, and every index row they write
 * starts with favinfo "0". markFavUnfav flips that flag between "0" and "fav", and chechFav,
 * getcompleteFavList and getFavsearchwork read rows by it. Separately, addfavtopics and
 * addfavtopicsurdu copy a BookIndex into the popular tables, GETFAVNAMES and GETFAVNAMESURDU list
 * them, and deletfavdata removes English ones. Every read maps columns by position, so each
 * depends on the column order in the CREATE TABLE statements, and raising DATABASE_VERSION makes
 * onUpgrade drop and rebuild every table.
 */
package com.BraroTia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.imagiantiontoinnovation.objects.BookIndex;
import com.imagiantiontoinnovation.objects.Interstitial;

import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper, the framework calls onCreate when the database file does not exist yet
 * and onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
public class SqliteHelper  extends SQLiteOpenHelper{

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "LearnEnglish";

	// Promoted apps table name
	private static final String TABLE_PROMOTED_APPS = "promoted_apps";

	// Promoted apps table column names
	private static final String KEY_PROMOTED_APPS_ID = "id";
	private static final String KEY_PROMOTED_APPS_NAME = "app_name";
	private static final String KEY_PROMOTED_APPS_PACKAGE_NAME = "package_name";
	private static final String KEY_PROMOTED_APPS_APP_TYPE = "app_type";
	/**
	 * Declared INTEGER in the table, but getPromotedAppsData reads it back as text and parses it.
	 */
	private static final String KEY_PROMOTED_APPS_APP_PRIORITY = "app_priority";
	private static final String KEY_PROMOTED_APPS_IMAGE_PATH = "image_path";
	private static final String KEY_PROMOTED_APPS_LINK_MORE_APP = "link_more_app";
	//===========================================================================


	// Interstitial ad table name ===============
	private static final String TABLE_INTERSTITIAL_ADD = "addinterstitial";

	// Interstitial ad table column names
	private static final String KEY_ADD_ID = "addid";
	private static final String KEY_ADD_TITLE = "title";
	private static final String KEY_ADD_IMAGEURL= "imageurl";
	private static final String KEY_ADD_GOTOLINK = "gotolink";
	//===========================================================================


	// Book index table name ===============
	private static final String TABLE_BOOK_INDEX = "bookindex";
	// Urdu book index table name ===============
	private static final String TABLE_BOOK_INDEX_URDU = "bookindexurdu";


	// Book index table column names
	
	private static final String KEY_BOOK_ID = "bookindexid";
	private static final String KEY_BOOK_ARABIC = "arabic";
	private static final String KEY_BOOK_TRANSLATION= "translation";
	private static final String KEY_BOOK_TRANSLITRAION = "translitration";
	/**
	 * Favourite flag of a book index row: the loaders store "0" and markFavUnfav switches it
	 * between "0" and "fav".
	 */
	private static final String KEY_FAV_INFO = "favinfo";

	//===========================================================================
	
	private static final String TABLE_SUGGESTIONS = "suggestions";
	/**
	 * Sole column and primary key of the suggestions table, so each suggestion text is stored at
	 * most once.
	 */
	private static final String KEY_SUGGESTIONS_NAME = "sugges_name";
	
	private static final String TABLE_POPULAR_INDEX = "popularindex";
	private static final String KEY_BOOK_IDP = "bookindexidp";
	private static final String KEY_BOOK_ARABICP = "arabicp";
	private static final String KEY_BOOK_TRANSLATIONP= "translationp";
	private static final String KEY_BOOK_TRANSLITRAIONP = "translitrationp";
	private static final String KEY_FAV_INFOP = "favinfop";
	/**
	 * Category column that only the English popular table has; addfavtopics fills it from its type
	 * argument and GETFAVNAMES filters on it.
	 */
	private static final String KEY_BOOK_FAV_TYPE = "favtype";
	

	private static final String TABLE_POPULAR_INDEX_URDU = "popularindexurdu";
	/**
	 * These strings equal those of the English popular table, so both popular tables share column
	 * names and differ only in table name and the missing favtype column.
	 */
	private static final String KEY_BOOK_ID_UP = "bookindexidp";
	private static final String KEY_BOOK_ARABIC_UP = "arabicp";
	private static final String KEY_BOOK_TRANSLATION_UP= "translationp";
	private static final String KEY_BOOK_TRANSLITRAION_UP = "translitrationp";
	private static final String KEY_FAV_INFO_UP = "favinfop";

	

	public SqliteHelper(Context context)
	{
		// The null factory selects the default cursor factory, and the file opened is the one
		// named LearnEnglish among the app's databases.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// id is INTEGER PRIMARY KEY, an alias of the rowid, so insertOrThrow in
		// addPromotedAppsData throws on an id already present.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_PROMOTED_APPS + "("
				+ KEY_PROMOTED_APPS_ID + " INTEGER PRIMARY KEY,"+KEY_PROMOTED_APPS_NAME+" TEXT,"
				+ KEY_PROMOTED_APPS_PACKAGE_NAME + " TEXT,"+KEY_PROMOTED_APPS_APP_TYPE+" TEXT,"+KEY_PROMOTED_APPS_APP_PRIORITY+
				" INTEGER," +KEY_PROMOTED_APPS_IMAGE_PATH+" TEXT,"+KEY_PROMOTED_APPS_LINK_MORE_APP+" TEXT"+")";
		db.execSQL(CREATE_CONTACTS_TABLE);


		// No primary key here, so the same ad id may appear on several rows;
		// addDataForInterstitial empties the table before each load to avoid piling up copies.
		String CREATE_INTERSTITIAL_TABLE = "CREATE TABLE " + TABLE_INTERSTITIAL_ADD + "("
				+ KEY_ADD_ID + " INTEGER,"+KEY_ADD_TITLE+" TEXT,"
				+ KEY_ADD_IMAGEURL + " TEXT,"+KEY_ADD_GOTOLINK+" TEXT"+")";
		db.execSQL(CREATE_INTERSTITIAL_TABLE);


		// The id is TEXT PRIMARY KEY, so ids compare as text, and a loader inserting an id already
		// present gets -1 from insert while the earlier row is kept.
		String CREATE_BOOK_INDEX_TABLE = "CREATE TABLE " + TABLE_BOOK_INDEX + "("
				+ KEY_BOOK_ID + " TEXT PRIMARY KEY,"+KEY_BOOK_ARABIC+" TEXT,"
				+ KEY_BOOK_TRANSLATION + " TEXT,"+KEY_BOOK_TRANSLITRAION+" TEXT,"+KEY_FAV_INFO+" TEXT"+")";
		db.execSQL(CREATE_BOOK_INDEX_TABLE);
		
		// Same layout as the English table, so the shared KEY_BOOK_* names serve both and one
		// mapping of indexes 0 to 4 reads either table.
		String CREATE_BOOK_INDEX_URDU_TABLE = "CREATE TABLE " + TABLE_BOOK_INDEX_URDU + "("
				+ KEY_BOOK_ID + " TEXT PRIMARY KEY,"+KEY_BOOK_ARABIC+" TEXT,"
				+ KEY_BOOK_TRANSLATION + " TEXT,"+KEY_BOOK_TRANSLITRAION+" TEXT,"+KEY_FAV_INFO+" TEXT"+")";
		db.execSQL(CREATE_BOOK_INDEX_URDU_TABLE);
		
		
		String CREATE_SUGGESTIONS_TABLE = "CREATE TABLE " + TABLE_SUGGESTIONS + "("
				+ KEY_SUGGESTIONS_NAME + " TEXT PRIMARY KEY"+")";
		db.execSQL(CREATE_SUGGESTIONS_TABLE);
		
		
		// favtype is declared before favinfop, which puts favinfop at cursor index 5 for reads of
		// this table.
		String CREATE_POPULAR_TABLE = "CREATE TABLE " + TABLE_POPULAR_INDEX + "("
				+ KEY_BOOK_IDP + " TEXT PRIMARY KEY,"+KEY_BOOK_ARABICP+" TEXT,"
				+ KEY_BOOK_TRANSLATIONP + " TEXT,"+KEY_BOOK_TRANSLITRAIONP+" TEXT,"+KEY_BOOK_FAV_TYPE+" TEXT,"+KEY_FAV_INFOP+" TEXT"+")";
		db.execSQL(CREATE_POPULAR_TABLE);
		
		// Same names as the English popular table without favtype, so favinfop sits at index 4
		// here.
		String TABLE_POPULAR_URDU = "CREATE TABLE " + TABLE_POPULAR_INDEX_URDU + "("
				+ KEY_BOOK_ID_UP + " TEXT PRIMARY KEY,"+KEY_BOOK_ARABIC_UP+" TEXT,"
				+ KEY_BOOK_TRANSLATION_UP + " TEXT,"+KEY_BOOK_TRANSLITRAION_UP+" TEXT,"+KEY_FAV_INFO_UP+" TEXT"+")";
		db.execSQL(TABLE_POPULAR_URDU);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROMOTED_APPS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_INTERSTITIAL_ADD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOK_INDEX);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOK_INDEX_URDU);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUGGESTIONS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POPULAR_INDEX);
		// Every table onCreate builds is dropped, so an upgrade discards favourites and
		// suggestions along with loaded content, leaving empty tables until the loaders run again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POPULAR_INDEX_URDU);

		// Create tables again
		onCreate(db);
	}

	/**
	 * All CRUD(Create, Read, Update, Delete) Operations
	 */

	// Adding promoted apps
	public void addPromotedAppsData(ArrayList<PromotedApps>promotedApplist){
		// No transaction is opened, so each insertOrThrow commits on its own; if one throws, rows
		// inserted before it remain.
		SQLiteDatabase db = this.getWritableDatabase();
		{


			// One ContentValues is reused, and each pass overwrites all seven keys, so no value
			// carries over from the previous element.
			ContentValues values = new ContentValues();
			
			for (int i = 0; i < promotedApplist.size(); i++) {
				values.put(KEY_PROMOTED_APPS_ID, promotedApplist.get(i).getId());
				values.put(KEY_PROMOTED_APPS_NAME, promotedApplist.get(i).getApp_name());
				values.put(KEY_PROMOTED_APPS_PACKAGE_NAME, promotedApplist.get(i).getPacakge_name());
				values.put(KEY_PROMOTED_APPS_APP_TYPE, promotedApplist.get(i).getApp_type());
				values.put(KEY_PROMOTED_APPS_APP_PRIORITY, promotedApplist.get(i).getApp_priority());
				values.put(KEY_PROMOTED_APPS_IMAGE_PATH, promotedApplist.get(i).getImage_path());
				values.put(KEY_PROMOTED_APPS_LINK_MORE_APP, promotedApplist.get(i).getMore_apps_link());
				// Inserting Row
				db.insertOrThrow(TABLE_PROMOTED_APPS, null, values);

			}}
		// Closing releases the helper's cached connection; the next getWritableDatabase or
		// getReadableDatabase call opens a new one.
		db.close(); // Closing database connection
	}


	// Getting all promoted apps
	public ArrayList<PromotedApps> getPromotedAppsData()
	{
		ArrayList<PromotedApps> contactList = new ArrayList<PromotedApps>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_PROMOTED_APPS;
		SQLiteDatabase db = this.getWritableDatabase();
		// On an empty table moveToFirst returns false and the method returns an empty list.
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PromotedApps contact = new PromotedApps();
				// id and priority come back as text and are parsed with Integer.parseInt; a NULL
				// in either column makes the parse throw NumberFormatException.
				contact.setId(Integer.parseInt(cursor.getString(0)));
				contact.setApp_name(cursor.getString(1));
				contact.setPacakge_name(cursor.getString(2));
				contact.setApp_type(cursor.getString(3));
				contact.setApp_priority(Integer.parseInt(cursor.getString(4)));
				contact.setImage_path(cursor.getString(5));
				contact.setMore_apps_link(cursor.getString(6));
				// Adding to list
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// return list
		return contactList;
	}
	
	// Deleting all promoted apps
		public void delete_all_promoted_apps()
		{
			SQLiteDatabase db = this.getWritableDatabase();
			// A null where clause deletes every row while the table itself stays.
			db.delete(TABLE_PROMOTED_APPS, null, null);
			db.close();
		}
		//------------------------------------------------------------------------------------------
		
		public void addDataForInterstitial(ArrayList<Interstitial>interstitiallist){
			SQLiteDatabase db = this.getWritableDatabase();
			// Emptying the table first makes each call a full replacement of the ad list; this
			// delete runs before the transaction starts, so it commits on its own.
			db.delete(TABLE_INTERSTITIAL_ADD, null, null);
			
			 // Grouping the inserts in one transaction commits them together instead of writing
			 // the journal once per row.
			 db.beginTransaction();
			{


				ContentValues values = new ContentValues();
				
				for (int i = 0; i < interstitiallist.size(); i++) {
					values.put(KEY_ADD_ID, interstitiallist.get(i).getId());
					values.put(KEY_ADD_TITLE, interstitiallist.get(i).gettitle());
					values.put(KEY_ADD_IMAGEURL, interstitiallist.get(i).getimageurl());
					values.put(KEY_ADD_GOTOLINK, interstitiallist.get(i).getgotolink());
					// Inserting Row
					Log.d("DATABASE", " this is DB Insertion");
					// insert returns -1 on failure instead of throwing, so a row that cannot be
					// written is skipped and the loop continues.
					db.insert(TABLE_INTERSTITIAL_ADD, null, values);
					

				}}
			// Marking success before endTransaction is what makes endTransaction commit; without
			// it the inserts would be rolled back.
			db.setTransactionSuccessful();
			db.endTransaction();
			
			db.close(); // Closing database connection
		}


		// Getting all interstitial ads
		public ArrayList<Interstitial> getinterstitialData(int position)
		{
			// Returns every stored ad in the table's scan order, as the query has no ORDER BY.
			ArrayList<Interstitial> contactList = new ArrayList<Interstitial>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_INTERSTITIAL_ADD;
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Interstitial contact = new Interstitial();
					contact.setId(cursor.getInt(0));
					contact.settitle(cursor.getString(1));
					contact.setimageurl(cursor.getString(2));
					contact.setgotolink(cursor.getString(3));

					// Adding to list
					contactList.add(contact);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return contactList;
		}
		//------------------------------------------------------------------------------------------
		
		public BookIndex gettopicObjectMethod(String bookidindex){
			// Stays null when no row has the given id, so callers get null rather than an empty
			// BookIndex.
			BookIndex contactObject=null;
			// Select All Query
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX+" where "+KEY_BOOK_ID+"=?";
			// String.valueOf on a String returns it unchanged, or the text "null" for a null
			// reference, which then matches only a row whose id is that text.
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(bookidindex) });
			// bookindexid is the primary key, so at most one row matches and only the first is
			// read.
			if (cursor.moveToFirst()) {
				contactObject= new BookIndex();
				contactObject.setId_index(cursor.getString(0));
				contactObject.setArabic_index(cursor.getString(1));
				contactObject.setTranslation_index(cursor.getString(2));
				contactObject.setTransliteration_index(cursor.getString(3));
				contactObject.setFav_Index_Info(cursor.getString(4));
				
			}
			cursor.close();
			// return the row, or null if none
			return contactObject;
		}
		//...............................................................................................
		
		public BookIndex gettopicObjectUrduMethod(String bookidindex){
			BookIndex contactObject=null;
			// Select All Query
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX_URDU+" where "+KEY_BOOK_ID+"=?";
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(bookidindex) });
			// Same lookup as gettopicObjectMethod but in the Urdu table, which has its own
			// favourite flag.
			if (cursor.moveToFirst()) {
				contactObject= new BookIndex();
				contactObject.setId_index(cursor.getString(0));
				contactObject.setArabic_index(cursor.getString(1));
				contactObject.setTranslation_index(cursor.getString(2));
				contactObject.setTransliteration_index(cursor.getString(3));
				contactObject.setFav_Index_Info(cursor.getString(4));
				
			}
			cursor.close();
			// return the row, or null if none
			return contactObject;
		}
		//------------------------------------------------------------------------------------------

	
	// Adding book index rows
		public void addBookIndex(ArrayList<BookIndex>bookIndexList){
			// Loads a list into the English index inside one transaction; it does not clear the
			// table first, so reloading relies on the primary key to skip existing ids.
			SQLiteDatabase db = this.getWritableDatabase();
			
			 db.beginTransaction();
			{


				ContentValues values = new ContentValues();
				
				for (int i = 0; i < bookIndexList.size(); i++) {
					// trim drops leading and trailing whitespace from the Arabic and translation
					// text, so prefix searches on translation start at the first visible
					// character; the transliteration is stored as given.
					values.put(KEY_BOOK_ID, bookIndexList.get(i).getId_index());
					values.put(KEY_BOOK_ARABIC, bookIndexList.get(i).getArabic_index().trim());
					values.put(KEY_BOOK_TRANSLATION, bookIndexList.get(i).getTranslation_index().trim());
					values.put(KEY_BOOK_TRANSLITRAION, bookIndexList.get(i).getTransliteration_index());
					// Every loaded row starts as not favourite, and "0" is exactly the value
					// markFavUnfav tests for.
					values.put(KEY_FAV_INFO, "0");
					// Inserting Row
					Log.d("DATABASE", " this is DB Insertion");
					// For a duplicate bookindexid insert returns -1, so the earlier row and its
					// favinfo survive a reload.
					db.insert(TABLE_BOOK_INDEX, null, values);
					

				}}
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close(); // Closing database connection
		}
		// Adding Urdu book index rows
		public void addBookIndexUrdu(ArrayList<BookIndex>bookIndexList){
			// Mirrors addBookIndex row for row but writes to bookindexurdu; the two loaders run
			// separate transactions, so each commits independently.
			SQLiteDatabase db = this.getWritableDatabase();
			
			 db.beginTransaction();
			{


				ContentValues values = new ContentValues();
				
				for (int i = 0; i < bookIndexList.size(); i++) {
					values.put(KEY_BOOK_ID, bookIndexList.get(i).getId_index());
					values.put(KEY_BOOK_ARABIC, bookIndexList.get(i).getArabic_index().trim());
					values.put(KEY_BOOK_TRANSLATION, bookIndexList.get(i).getTranslation_index().trim());
					values.put(KEY_BOOK_TRANSLITRAION, bookIndexList.get(i).getTransliteration_index());
					values.put(KEY_FAV_INFO, "0");
					// Inserting Row
					Log.d("DATABASE", " this is DB Insertion");
					db.insert(TABLE_BOOK_INDEX_URDU, null, values);

				}}
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close(); // Closing database connection
		}


		// Getting all book index rows
		public ArrayList<BookIndex> getbookindexinfo()
		{
			// Returns the whole English index in scan order, each row mapped by position with
			// favinfo at index 4.
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "SELECT  * FROM " + TABLE_BOOK_INDEX;
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
				
					Log.d("GET DATABASE", " GET FROM DATABASE");
					
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return bookindexlist;
		}
		// Getting all Urdu book index rows
		public ArrayList<BookIndex> getbookurduindexinfo()
		{
			// Urdu counterpart of getbookindexinfo, mapping the same five columns from
			// bookindexurdu.
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "SELECT  * FROM " + TABLE_BOOK_INDEX_URDU;
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
				
					Log.d("GET DATABASE", " GET FROM DATABASE");
					
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return bookindexlist;
		}

		//...............................................................................
		// Toggles the favourite flag and returns the previous value, or null if the row is missing
		public String markFavUnfav(String id){
			// Stays null when no row has the id, which is how callers tell a missing row from a
			// toggled one.
			String tell =null;
			SQLiteDatabase db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			// Table and column names are written literally here, so renaming TABLE_BOOK_INDEX or
			// KEY_BOOK_ID also requires editing this string.
			Cursor cursor = db.rawQuery("Select * from bookindex where bookindexid=?", new String[] { String.valueOf(id) });
			if(cursor.moveToFirst()){
				
				// Worked cases: stored "0" becomes "fav" and the method returns "0"; stored "fav",
				// or any other text, becomes "0" and the method returns "fav".
				if(cursor.getString(4).equalsIgnoreCase("0")){
					values.put(KEY_FAV_INFO, "fav");
					tell="0";
				}
				else{
					values.put(KEY_FAV_INFO, "0");
					tell="fav";
				}
				// getWritableDatabase returns the helper's cached open handle, so the update runs
				// on the same connection the cursor was read from.
				SQLiteDatabase databaseupdate = this.getWritableDatabase();
				
				// The update matches the id through a bound argument and changes only the favinfo
				// column.
				databaseupdate.update(TABLE_BOOK_INDEX, values, KEY_BOOK_ID+" = ?", new String[] { id });
				
			}
			else{
				tell=null;
			}

			cursor.close();
			return tell;
		}
		
		/**
		 * Returns the raw favinfo text, which is "0" or "fav" for rows written by this class, or
		 * null when no row has that id.
		 */
		public String chechFav(String id){
			String tell =null;
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = db.rawQuery("Select * from bookindex where bookindexid=?", new String[] { String.valueOf(id) });
			if(cursor.moveToFirst()){
				
				tell=cursor.getString(4);
				
			}
			cursor.close();
			return tell;
		}
		
		//...............................................................................
		public ArrayList<BookIndex> GETFAVNAMES(String favType)
		{
			// Lists English popular rows whose favtype equals the argument exactly; with no match
			// the list is empty.
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_POPULAR_INDEX+" where favtype=?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(favType) });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					// Index 4 of the popular index is favtype; favinfop is index 5.
					option.setFav_Index_Info(cursor.getString(5));
					Log.d("GET DATABASE", " GET FROM DATABASE");
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return bookindexlist;
		}
		
		/**
		 * Matches the arabic column by exact text, not the id column, so the argument must equal a
		 * stored Arabic value as trimmed by the loaders.
		 */
		public ArrayList<BookIndex> getboyorgirldetail(String id)
		{
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX+" where arabic=?";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			// return list
			return bookindexlist;
		}

		
		
		
		
		//----------------------------------------
		public void deletfavdata(String id)
		{
			// Deletes only from the English popular table, by its bookindexidp key; the bookindex
			// favinfo flag and any popularindexurdu row stay as they are.
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_POPULAR_INDEX, KEY_BOOK_IDP + " = ?",
					new String[] { id });
		}
		/**
		 * Same query and mapping as getboyorgirldetail: an exact match on the arabic column of the
		 * English index.
		 */
		public ArrayList<BookIndex> getFavList(String id)
		{
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX+" where arabic=?";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			// return list
			return bookindexlist;
		}
		
		/**
		 * Looks rows up by primary key, so the list holds zero or one element;
		 * gettopicObjectMethod performs the same lookup but returns the object or null.
		 */
		public ArrayList<BookIndex> getEnglishDetail(String id)
		{
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX+" where bookindexid=?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
					Log.d("GET DATABASE", " GET FROM DATABASE");
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return bookindexlist;
		}
		/**
		 * Urdu counterpart of getEnglishDetail, with the same zero-or-one result.
		 */
		public ArrayList<BookIndex> getUrduDetail(String id)
		{
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX_URDU+" where bookindexid=?";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
					Log.d("GET DATABASE", " GET FROM DATABASE");
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return bookindexlist;
		}
		
		
		
		


		/**
		 * The argument is compared with favinfo, so passing "fav" lists every row markFavUnfav has
		 * marked and passing "0" lists the rest.
		 */
		public ArrayList<BookIndex> getcompleteFavList(String id)
		{
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX+" where favinfo=?";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			// return list
			return bookindexlist;
		}
		
		/**
		 * Copies the four text fields of a BookIndex into the English popular table with the given
		 * favinfo and favtype; a second copy with the same id makes insert return -1, and the
		 * first row stays unchanged.
		 */
		public void addfavtopics(BookIndex bookindex, String favinfo1, String type){
			SQLiteDatabase db = this.getWritableDatabase();
			{

				ContentValues values = new ContentValues();
				values.put(KEY_BOOK_IDP, bookindex.getId_index());
				values.put(KEY_BOOK_ARABICP, bookindex.getArabic_index());
				values.put(KEY_BOOK_TRANSLATIONP, bookindex.getTranslation_index());
				values.put(KEY_BOOK_TRANSLITRAIONP, bookindex.getTransliteration_index());
				values.put(KEY_FAV_INFOP, favinfo1);
				values.put(KEY_BOOK_FAV_TYPE, type);
				db.insert(TABLE_POPULAR_INDEX, null, values);
				
				db.close(); // Closing database connection
			}}
		/**
		 * Urdu counterpart with no type argument, since popularindexurdu has no favtype column.
		 */
		public void addfavtopicsurdu(BookIndex bookindex, String favinfo){
			SQLiteDatabase db = this.getWritableDatabase();
			{

				ContentValues values = new ContentValues();
				values.put(KEY_BOOK_ID_UP, bookindex.getId_index());
				values.put(KEY_BOOK_ARABIC_UP, bookindex.getArabic_index());
				values.put(KEY_BOOK_TRANSLATION_UP, bookindex.getTranslation_index());
				values.put(KEY_BOOK_TRANSLITRAION_UP, bookindex.getTransliteration_index());
				values.put(KEY_FAV_INFO_UP, favinfo);
				db.insert(TABLE_POPULAR_INDEX_URDU, null, values);
				
				db.close(); // Closing database connection
			}}
		
		//....................................................
		
	   public ArrayList<BookIndex> getFavsearchwork(String id, String favtype)
		{
			// Restricts the space-insensitive translation prefix search to rows whose favinfo
			// equals favtype, so "fav" searches only marked rows.
			ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
			// Select All Query
			String selectQuery = "Select * from " + TABLE_BOOK_INDEX+" where "+KEY_FAV_INFO+
					"=?"+" AND "+" replace(translation, ' ', '') LIKE ?";
			SQLiteDatabase db = this.getReadableDatabase();
			// Java strips all whitespace from the query and SQL strips only spaces from the stored
			// text, then a trailing % makes it a prefix match; "good  morning" becomes
			// "goodmorning%", which matches "Good morning friend" because SQLite LIKE ignores
			// ASCII case. A % or _ typed in the query acts as a wildcard.
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(favtype), id.replaceAll("\\s","")+"%" });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					BookIndex option = new BookIndex();
					option.setId_index(cursor.getString(0));
					option.setArabic_index(cursor.getString(1));
					option.setTranslation_index(cursor.getString(2));
					option.setTransliteration_index(cursor.getString(3));
					option.setFav_Index_Info(cursor.getString(4));
					bookindexlist.add(option);
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return bookindexlist;
		}
		
		
		
		/**
		 * Returns a BookIndex with only id and translation set, from the first row whose
		 * translation starts with the argument, or null when none does; with no ORDER BY, which
		 * row comes first is left to SQLite.
		 */
		public BookIndex alphaClick(String id)
		{
			BookIndex  bookindex = null;
			// Select All Query
			String selectQuery1 = "Select * from " + TABLE_BOOK_INDEX+" where translation LIKE ?";
			SQLiteDatabase db1 = this.getReadableDatabase();
			// The argument is used as given with % appended, so spaces count and % or _ act as
			// wildcards; "a" matches both "apple" and "Apple" because LIKE ignores ASCII case.
			Cursor cursor1 = db1.rawQuery(selectQuery1, new String[] { id+"%" });

			// only the first matching row is used
			if (cursor1.moveToFirst()) {

				bookindex = new BookIndex();
				bookindex.setId_index(cursor1.getString(0));
				bookindex.setTranslation_index(cursor1.getString(2));

			}
				cursor1.close();
				return bookindex;
		}

	
		/**
		 * Overload of the no-argument getbookindexinfo that returns only English rows whose
		 * translation starts with the argument, spaces included, instead of the whole table.
		 */
		public ArrayList<BookIndex> getbookindexinfo(String id)
		{
			ArrayList<BookIndex> bookindexinfo = new ArrayList<BookIndex>();
		

			// Select All Query
			String selectQuerytopic= "Select * from " + TABLE_BOOK_INDEX+" where translation LIKE ?";
			SQLiteDatabase db1 = this.getReadableDatabase();
			Cursor cursor1 = db1.rawQuery(selectQuerytopic, new String[] { id+"%" });

			// looping through all rows and adding to list
			if (cursor1.moveToFirst()) {
				do {
					BookIndex quran = new BookIndex();
					quran.setId_index(cursor1.getString(0));
					quran.setArabic_index(cursor1.getString(1));
					quran.setTranslation_index(cursor1.getString(2));
					quran.setTransliteration_index(cursor1.getString(3));
					quran.setFav_Index_Info(cursor1.getString(4));
					// Adding to list
					bookindexinfo.add(quran);
				} while (cursor1.moveToNext());
			}

			// return list
			return bookindexinfo;
		}
		/**
		 * Same matching as getFavsearchwork without the favinfo filter: spaces are ignored on both
		 * sides, so "to day" finds a translation beginning "Today".
		 */
		public ArrayList<BookIndex> getsearchindexinfo(String id)
		{
			ArrayList<BookIndex> bookindexinfo = new ArrayList<BookIndex>();
		

			// Select All Query
			String selectQuerytopic= "Select * from " + TABLE_BOOK_INDEX+" where "+" replace(translation, ' ', '') LIKE ?";
			
			SQLiteDatabase db1 = this.getReadableDatabase();
			Cursor cursor1 = db1.rawQuery(selectQuerytopic, new String[] { id.replaceAll("\\s","")+"%" });

			// looping through all rows and adding to list
			if (cursor1.moveToFirst()) {
				do {
					BookIndex quran = new BookIndex();
					quran.setId_index(cursor1.getString(0));
					quran.setArabic_index(cursor1.getString(1));
					quran.setTranslation_index(cursor1.getString(2));
					quran.setTransliteration_index(cursor1.getString(3));
					quran.setFav_Index_Info(cursor1.getString(4));
					// Adding to list
					bookindexinfo.add(quran);
				} while (cursor1.moveToNext());
			}

			cursor1.close();
			// return list
			return bookindexinfo;
		}
		/**
		 * Same space-insensitive prefix search, run over the translation column of the Urdu index.
		 */
		public ArrayList<BookIndex> getsearchurduindexinfo(String id)
		{
			ArrayList<BookIndex> bookindexinfo = new ArrayList<BookIndex>();
		

			// Select All Query
			String selectQuerytopic= "Select * from " + TABLE_BOOK_INDEX_URDU+" where "+" replace(translation, ' ', '') LIKE ?";
			
			SQLiteDatabase db1 = this.getReadableDatabase();
			Cursor cursor1 = db1.rawQuery(selectQuerytopic, new String[] { id.replaceAll("\\s","")+"%" });

			// looping through all rows and adding to list
			if (cursor1.moveToFirst()) {
				do {
					BookIndex quran = new BookIndex();
					quran.setId_index(cursor1.getString(0));
					quran.setArabic_index(cursor1.getString(1));
					quran.setTranslation_index(cursor1.getString(2));
					quran.setTransliteration_index(cursor1.getString(3));
					quran.setFav_Index_Info(cursor1.getString(4));
					// Adding to list
					bookindexinfo.add(quran);
				} while (cursor1.moveToNext());
			}

			cursor1.close();
			// return list
			return bookindexinfo;
		}
		// Suggestions................................................................................................
		public ArrayList<String> getSuggestionsArray()
		{
			// Returns each stored suggestion once, since the text is the primary key; the query
			// sets no ORDER BY, so the order is not fixed by it.
			ArrayList<String> suggestionslist = new ArrayList<String>();
			// Select All Query
			String selectQuerytopic= "Select * from " + TABLE_SUGGESTIONS;
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuerytopic, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					
					suggestionslist.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}

			cursor.close();
			// return list
			return suggestionslist;
		}
	/**
	 * Adding text already stored makes insert return -1 instead of throwing, so a repeated
	 * suggestion leaves the table unchanged.
	 */
	public void addSuggestionstoTable(String suggestion){
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(KEY_SUGGESTIONS_NAME, suggestion);
		// Inserting Row
		db.insert(TABLE_SUGGESTIONS, null, values);
		db.close(); // Closing database connection
	}


			// Getting all rows of the popular Urdu index

			public ArrayList<BookIndex> GETFAVNAMESURDU()
			{
				// Unlike GETFAVNAMES there is no type filter: every row of the Urdu popular table
				// is returned, with favinfop read from index 4 because that table lacks favtype.
				ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
				// Select All Query
				String selectQuery = "SELECT  * FROM " + TABLE_POPULAR_INDEX_URDU;
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor cursor = db.rawQuery(selectQuery, null);

				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						BookIndex option = new BookIndex();
						option.setId_index(cursor.getString(0));
						option.setArabic_index(cursor.getString(1));
						option.setTranslation_index(cursor.getString(2));
						option.setTransliteration_index(cursor.getString(3));
						option.setFav_Index_Info(cursor.getString(4));

						Log.d("GET DATABASE", " GET FROM DATABASE");

						bookindexlist.add(option);
					} while (cursor.moveToNext());
				}

				// return list
				return bookindexlist;
			}











}
