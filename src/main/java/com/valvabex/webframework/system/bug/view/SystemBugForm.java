package com.valvabex.webframework.system.bug.view;

public class SystemBugForm{
}
