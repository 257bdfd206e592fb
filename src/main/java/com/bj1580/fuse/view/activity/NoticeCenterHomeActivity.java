package com.bj1580.fuse.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 消息中心（占位：学车、我的页面打开它；其界面属于消息中心一块）。
 */
public class NoticeCenterHomeActivity extends AppCompatActivity {
}
