// Stand-in for the host's ExistingFileHelper: checks that referenced resources exist (the stand-in checks nothing).
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {}
