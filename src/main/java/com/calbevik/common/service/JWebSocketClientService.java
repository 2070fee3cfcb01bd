/*
 * Background service that keeps a WebSocket open to Url.push followed by the application client
 * id, and logs each open, message, close and error to logcat and the local log file. onCreate
 * creates a notification channel, starts the connection on its own thread and schedules
 * heartBeatRunnable on the Handler every 45 seconds. The runnable sends a heartbeat while the
 * socket is open and reconnects otherwise. onStartCommand resets that timer, takes an untimed wake
 * lock once and returns START_STICKY. onDestroy cancels the timer, closes the socket and releases
 * the lock.
 */
package com.calbevik.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.calbevik.common.CApplication;
import com.calbevik.common.net.Url;
import com.calbevik.common.util.LocalLogUtil;

import java.net.URI;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClientService extends Service {
    /**
     * Returned to every binding client; it declares no methods, so binding gives only a handle.
     */
    public final JWebSocketClientBinder binder = new JWebSocketClientBinder();
    /**
     * Replaced each time connect() runs; the heartbeat reads and may reconnect it.
     */
    public JWebSocketClient client;
    public PowerManager.WakeLock wakeLock;
    /**
     * GrayInnerService repeats these same strings literally to reach the same channel.
     */
    public final String channelId = "channelId";
    public final String channelName = "channelName";
    public NotificationManager notificationManager;
    /**
     * Built without a looper, so it uses the looper of the thread that constructs the service, and
     * the heartbeat runs there.
     */
    public final Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        // Returns at once; the handshake completes on a separate thread.
        connect();
        handler.postDelayed(heartBeatRunnable, 45000);
        //启动定时任务
    }

    public void connect() {
       String url = Url.push;
        // The client id is appended directly to the base string, so the base must end where the id
        // belongs.
        URI uri = URI.create(url + CApplication.instance.clientId);
        Log.e("websocket", "连接的地址是************************：" + uri.toString());
        client = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.e("websocket", "onOpen==开始连接:" + handshakedata.getHttpStatus() + "" + handshakedata.getHttpStatusMessage());
                LocalLogUtil.writeLog("开始连接:" + handshakedata.getHttpStatus() + "" + handshakedata.getHttpStatusMessage());
            }

            @Override
            public void onMessage(String message) {
                Log.e("websocket", "onMessage==消息结果:" + message);
                LocalLogUtil.writeLog("移动端消息结果:" + message);
            }

             @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e("websocket", "onClose==连接关闭:" + code + "=====" + reason);
                LocalLogUtil.writeLog("连接关闭:" + reason);
            }

            @Override
            public void onError(Exception ex) {
                Log.e("websocket", "onError==连接错误: " + ex.getMessage()); // 这里输出异常信息到LogCat中
                LocalLogUtil.writeLog("发送串口信息：错误：" + ex.getMessage());
            }
        };
        // 连接丢失检测超时（秒）
        client.setConnectionLostTimeout(110);

        // The thread captures this instance, so it still connects this client if the field is
        // replaced later.
        final JWebSocketClient connecting = client;
        new Thread(){
            @Override
            public void run() {
                // connectBlocking waits until the handshake succeeds or fails, so it runs off the
                // handler thread. An interrupt is only printed.
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    connecting.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //每45秒发送一次心跳
        handler.removeCallbacks(heartBeatRunnable);
        // Removing first keeps exactly one heartbeat pending, however many times the service is
        // started.
        handler.postDelayed(heartBeatRunnable, 45000);
        // Taken only once per service instance; later starts reuse the lock already held.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);//获取电源管理器对象
            wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK,
                    "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire(); //不设时长，持有到 onDestroy 释放
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    //创建 定时任务：
    public final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Every path ends by posting this runnable again after 45000 ms, so the
            // removeCallbacks calls below only drop other pending copies and do not stop the
            // cycle.
            if (client != null) {
                // A CLOSED client is reconnected in place on a new thread rather than rebuilt.
                if (client.getReadyState() == ReadyState.CLOSED) {
                    handler.removeCallbacks(heartBeatRunnable);
                    //重新连接
                    final JWebSocketClient reconnecting = client;
                    new Thread() {
                        public void run() {
                            try {
                                reconnecting.reconnectBlocking();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    if (client != null) {
                        // The heartbeat is a small JSON text frame sent only while open. A client
                        // that is still connecting or closing is reconnected instead.
                        if (client.isOpen()) {
                            client.send("{\"type\": \"1\"}");
                        } else {
                            Log.e("websocket", "重连中....");
                            LocalLogUtil.writeLog("重连中。。。");
                            handler.removeCallbacks(heartBeatRunnable);
                            //重新连接
                            final JWebSocketClient reconnecting = client;
                            new Thread() {
                                public void run() {
                                    try {
                                        reconnecting.reconnectBlocking();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    } else {
                        Log.e("websocket", "重连中....");
                        LocalLogUtil.writeLog("重连中。。。");
                        connect();
                    }
                    Log.e("websocket", "心跳传输");
                }
            } else {
                // With no client at all, a fresh one is built through connect().
                Log.e("websocket", "心跳断开");
                LocalLogUtil.writeLog("心跳断开");
                client = null;
                connect();
            }
            //每隔一定的时间，对长连接进入通信确认
            handler.postDelayed(this, 45000);
        }
    };

    /**
     * Enters the foreground with id 1001 and a blank notification on the outer service's channel,
     * then leaves the foreground and stops itself in the same call.
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_HIGH));
            startForeground(1001, new Notification.Builder(this, "channelId").build());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (null != client) {
                // The timer is cancelled before closing so the heartbeat cannot reconnect the
                // socket being torn down.
                handler.removeCallbacks(heartBeatRunnable);
                // 关闭连接
                client.close();
                client = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if close throws, so the field is always cleared.
            client = null;
        }
        // Only a lock that is still held is released; the lock stays null if onStartCommand never
        // ran.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Empty binder type; onBind hands out its single instance.
     */
    public class JWebSocketClientBinder extends Binder {
    }
}
