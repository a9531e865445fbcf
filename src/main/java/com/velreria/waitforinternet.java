package com.velreria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@BA.Version(2.0f)
@BA.Author("Jane Doe")
@BA.ShortName("InternetJANEDOE")

public class waitforinternet {
	@BA.Hide
	public Context context;
	@BA.Hide
	public static String pingError=null;
	@BA.Hide
	private BA objba;
	@BA.Hide
	private String eventName;
	public String PingResult="";
	public String PingHost="";
	public boolean PingHostOnReceive=true;
	private String msgDEMO="";
	public boolean JavaDebug=false;
	public void Initialize(final BA objba, final String eventName){
		this.objba = objba;
		this.context = objba.context;
		// Lowercased with BA.cul so the subExists checks and raised event names match whatever
		// case the caller passed.
		this.eventName=eventName.toLowerCase(BA.cul);
		
		if (JavaDebug) Log.d("B4A","JAVA [Initialize] eventname = " + eventName);
		// Raised before the receiver is registered, so it always precedes any _onreceived event.
		if (this.objba.subExists(this.eventName + "_oninitialized")) {
			this.objba.raiseEvent2(null, true, this.eventName + "_oninitialized", false, (Object[]) null);
		}
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		// The receiver runs on a thread of its own, so a slow ping does not hold the main thread.
		HandlerThread receiverThread = new HandlerThread("waitforinternet");
		receiverThread.start();
		this.context.registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String Status="";
					boolean WifiAvailable=false, MobileAvailable=false, WifiConnected=false, MobileConnected=false, WifiRoaming=false, MobileRoaming=false, Ping=false;
					
					// Status stays empty when the broadcast is neither connected nor flagged as no
					// connectivity.
					NetworkInfo netInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
					if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
						Log.i("B4A", "Network " + netInfo.getTypeName() + " connected");
						Status="Network " + netInfo.getTypeName() + " connected";
					}
					else if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
						Log.d("B4A", "There's no network connectivity");
						Status="There's no network connectivity";
					}
					// Status describes the broadcast's network, while the flags below are read
					// again for Wi-Fi and mobile separately.
					ConnectivityManager objConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo objWIFI = objConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);						
					NetworkInfo objMOBILE = objConn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);						
					if (objWIFI != null && objWIFI.isAvailable()) {
						WifiAvailable=true;
						if (JavaDebug) Log.d("B4A","WifiAvailable:"+WifiAvailable);
						if (objWIFI.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
							WifiConnected=true;
							if (JavaDebug) Log.d("B4A","WifiConnected:"+WifiConnected);
						}
						if (objWIFI.isRoaming()) {
							WifiRoaming=true;
							if (JavaDebug) Log.d("B4A","WifiRoaming:"+WifiRoaming);
						}
						// A ping runs only with Wi-Fi available, an empty msgDEMO, a host set and
						// PingHostOnReceive true; otherwise Ping stays false.
						if (msgDEMO.equals("")) {
						// -1 marks "not attempted"; only an exit code of 0 turns Ping true.
						int exitValue = -1;
						try{
							if (!PingHost.equals("")){
								if (PingHostOnReceive){
									if (JavaDebug) Log.d("B4A","Ping Host:"+PingHost);
									exitValue = ping(PingHost);
								}
							}
						}
						catch (IOException e)
						{
						  // Ping errors are only logged; the event still fires with Ping false.
						  System.out.println(e.getMessage());
						  if (JavaDebug) Log.d("B4A","Ping Error:"+e.getMessage());
						}
						catch (InterruptedException e)
						{
						  System.out.println(e.getMessage());
						  if (JavaDebug) Log.d("B4A","Ping Error:"+e.getMessage());
						}
						if (JavaDebug) Log.d("B4A","Ping:"+exitValue);
						Ping=(exitValue==0) ? true : Ping;
						}
						else {
							//DEMO MESSAGE
							if (JavaDebug) Log.d("B4A","Ping not available in Demo Version."+msgDEMO);
							pingError="";
							PingResult="Ping not available in Demo Version."+msgDEMO;
							Ping=false;
						}
					}
					if (objMOBILE != null && objMOBILE.isAvailable()) {
						MobileAvailable=true;
						if (JavaDebug) Log.d("B4A","MobileAvailable:"+MobileAvailable);
						if (objMOBILE.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
							MobileConnected=true;
							if (JavaDebug) Log.d("B4A","MobileConnected:"+MobileConnected);
						}
						if (objMOBILE.isRoaming()) {
							MobileRoaming=true;
							if (JavaDebug) Log.d("B4A","MobileRoaming:"+MobileRoaming);
						}
					}					
					String action = intent.getAction();
					if (JavaDebug) Log.d("B4A","BroadcastReceiver::onReceive::" + action);
					if (objba.subExists(waitforinternet.this.eventName + "_onreceived")) {
						// The event sub must take its arguments in this order: action, three Wi-Fi
						// flags, three mobile flags, Status, Ping.
						objba.raiseEventFromDifferentThread(this,null,0,waitforinternet.this.eventName + "_onreceived",false, new Object[] { action, WifiAvailable, WifiConnected, WifiRoaming, MobileAvailable, MobileConnected, MobileRoaming, Status, Ping});
					}
				}
			},filter, null, new Handler(receiverThread.getLooper()));			
	}
	public boolean isConnectedToInternet() {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);		        
		NetworkInfo activeNetwork = manager.getActiveNetworkInfo();            
		// No active network counts as offline; a network that is still connecting counts as
		// online.
		return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());		
	} 
	/**
	 * Pings regardless of PingHostOnReceive or Wi-Fi state; returns false when the ping throws or
	 * no ping is run.
	 */
	public boolean ForcePing(){
		boolean Ping=false;
		if (msgDEMO.equals("")) {
		int exitValue = -1;
		try{
			if (!PingHost.equals("")){				
				if (JavaDebug) Log.d("B4A","Ping Host:"+PingHost);
				exitValue = ping(PingHost);
			}
		}
		catch (IOException e)
		{
		  System.out.println(e.getMessage());
		  if (JavaDebug) Log.d("B4A","Ping Error:"+e.getMessage());
		  return false;
		}
		catch (InterruptedException e)
		{
		  System.out.println(e.getMessage());
		  if (JavaDebug) Log.d("B4A","Ping Error:"+e.getMessage());
		  return false;
		}
		if (JavaDebug) Log.d("B4A","Ping:"+exitValue);
		Ping=(exitValue==0) ? true : false;
		}
		else {
			//DEMO MESSAGE
			if (JavaDebug) Log.d("B4A","Ping not available in Demo Version."+msgDEMO);
			pingError="";
			PingResult="Ping not available in Demo Version."+msgDEMO;
			Ping=false;
		}
		return Ping;				
	}
	public String Version() {
		if (JavaDebug) Log.d("B4A","JAVA [Version]");
		return "1.0.1";
	}
	public String About() {
		if (JavaDebug) Log.d("B4A","JAVA [About]");
		return "WaitForInternet Library - By John Roe (john.roe@mail.example)";
	}
	// Returns the average round-trip time from ping output, or sets pingError
	@BA.Hide
	public String getPingStats(String pingResult) {
		String avgRtt = null;
		// The leading space keeps "100% packet loss" from matching here.
		if(pingResult.contains(" 0% packet loss")) {
			int start = pingResult.indexOf("/mdev = ");
			int end = pingResult.indexOf(" ms\n", start);
			// For "rtt min/avg/max/mdev = 10.1/12.3/14.5/0.8 ms\n", +8 skips "/mdev = " and field
			// [1] is "12.3".
			avgRtt = pingResult.substring(start + 8, end).split("/")[1];
		}
		else if (pingResult.contains("100% packet loss")) {
			pingError="100% packet loss";
		}
		else if (pingResult.contains("% packet loss")) {
			pingError="partial packet loss";
		}
		else if (pingResult.contains("unknown host")) {
			pingError="unknown host";
		}
		else {
			pingError="unknown error in getPingStats";
		}
		// Null on every failure branch; the reason is left only in the static pingError, shared by
		// all instances.
		return avgRtt;
	}
	@BA.Hide
	public int pingHostOld(String host) throws IOException, InterruptedException {
		Process pingProcess = Runtime.getRuntime().exec("ping -c 1 " + host);
		pingProcess.waitFor();
		int exit = pingProcess.exitValue();
		pingProcess.destroy();
		return exit;
	}
	@BA.Hide
	public int ping(String host) throws IOException, InterruptedException {
		String s = "";
		StringBuffer echo = new StringBuffer();
		// -c 1 sends a single echo request; waitFor below blocks until ping exits.
		Process pingProcess = Runtime.getRuntime().exec("ping -c 1 " + host);
		pingProcess.waitFor();
		int exit = pingProcess.exitValue();
		// Output is parsed only on exit 0, so PingResult gets the stats string, which may be null,
		// only then.
		if(exit == 0) {
			InputStreamReader reader = new InputStreamReader(pingProcess.getInputStream());
			BufferedReader buffer = new BufferedReader(reader);
			String line = "";
		    while ((line = buffer.readLine()) != null)
			    echo.append(line + "\n");
			s = echo.toString();
			PingResult=getPingStats(s);
		}
		else if(exit == 1) {
			pingError="failed, exit = 1";
			PingResult="";
		}
		else {
			pingError="error, exit = 2";
			PingResult="";
		}
		pingProcess.destroy();
		return exit;	
	 }
}
