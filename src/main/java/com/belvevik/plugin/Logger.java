/*
 * Prints messages to standard output filtered by a changeable level: error prints at every level,
 * info at DEBUG or INFO, and debug only at DEBUG.
 */
package com.belvevik.plugin;

public class Logger {
    private Level level;

    public enum Level {
            DEBUG, INFO, ERROR
        }

    public Logger(Level level) {
        this.level = level;
    }
    
    public void setLevel(Level level) {
        this.level = level;
    }

    public void error(String msg) {
    	// A null level matches none of these comparisons, so nothing prints here or in the other
    	// two methods.
    	if (level == Level.DEBUG || level == Level.INFO || level == Level.ERROR) {
            System.out.println(msg);
    	}            
    }
    
    public void info(String msg) {
    	if (level == Level.DEBUG || level == Level.INFO) {
            System.out.println(msg);
    	}            
    }
    
    public void debug(String msg) {
    	if (level == Level.DEBUG) {
        System.out.println(msg);
    	}            
    }
}
