package jalrerel.alesanfer.br.jalrerel.application;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
	
	private static SharedPreferences sharedPreferences;
	
	/**
	 * Opens the "preferencesSmais" file once and caches it for the process. App.getInstance() must
	 * already be set on the first call.
	 */
	private static SharedPreferences getSharedPreferences(){
		if(sharedPreferences == null){
			final String PREFERENCIAS   = "preferencesSmais";
			sharedPreferences = App.getInstance().getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
		}
		
		return sharedPreferences ;
	}
	
	public static void setLogado(boolean logado){
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putBoolean("logadoSmais", logado);
		editor.apply();
		}
	public static boolean getLogado(){
		return getSharedPreferences().getBoolean("logadoSmais", false);
	}
	
	/**
	 * Removes every key in the file, not only the login flag.
	 */
	public static void deletePreferences(){
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.clear();
		editor.apply();
	}

}
