/*
 * Registers the level-change listener when the plugin is enabled and answers three chat commands
 * in one onCommand method, dispatching on the command name in sequence. myxp reports the sender's
 * or a named player's level and getExpToLevel value. myxp-need turns that value into counts of
 * coal, lapis and diamond. myxp-list prints fixed tables of experience values for mining, smelting
 * and creatures by flag and page. A branch that replies returns at once; a path that sends nothing
 * falls through to the final return false.
 */
package mirera;

import listener.PlayerLevelUpListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Xppluginmain extends JavaPlugin  {
		public void onEnable() {
			// The listener is created once here; without this registration, level changes would
			// send no message.
			Bukkit.getPluginManager().registerEvents(new PlayerLevelUpListener(), this);
		}
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Stays null for senders that are not players, such as the console; later branches
			// test it to decide whose values to read.
			Player p = null;
			if(sender instanceof Player){
				p = (Player) sender;
			}
								
		if(cmd.getName().equalsIgnoreCase("myxp")) {	

			    	// A player sender always gets their own values, and any arguments they typed
			    	// are ignored.
			    	if(p!=null) {
					p.sendMessage("Du bist Level "+ChatColor.GREEN+p.getLevel()+ChatColor.WHITE+" und brauchst noch "+
					ChatColor.GREEN+p.getExpToLevel()+ChatColor.WHITE+" Erfahrungspunkte \n"+" für das nächste Level.");
					return true;
					   }
			    	
			    	else if (args.length == 0 || args.length != 1) {
				// Reached only by non-player senders; any argument count other than exactly one
				// lands here, so the else-if below only ever sees one argument.
				sender.sendMessage(ChatColor.RED+"Dieses Kommando ist nur fuer Spieler\n /myxp <Spieler>");
				   return true;   		
			}

			    		else if(args.length == 1) {
			    			try {
			    				// getPlayer returns null when no online player matches the name,
			    				// so reading from zielspieler then throws the NullPointerException
			    				// caught below, which becomes the not-online reply.
			    				Player zielspieler = getServer().getPlayer(args[0]);
			    				sender.sendMessage(ChatColor.GREEN+zielspieler.getDisplayName()+ChatColor.WHITE+
			    						" ist Level "+ChatColor.GREEN+zielspieler.getLevel()+ChatColor.WHITE+
			    						" und braucht noch "+ChatColor.GREEN+zielspieler.getExpToLevel()+ChatColor.WHITE+" für das"
			    						+ "nächste Level.");
			    				return true;
			    			}
			    			catch(NullPointerException e) {
			    				sender.sendMessage(ChatColor.RED+"Der Spieler ist nicht Online");
								return true;
				}
				}
    }
		
		if(cmd.getName().equalsIgnoreCase("myxp-need")) {
			// Both the summary and the per-block answers read the sender's own experience, so
			// non-players are stopped before any argument is looked at.
			if(p == null) {
				sender.sendMessage(ChatColor.RED+"Dieses Komando ist nur fuer Spieler");
			return true;
				}
			
			else if (args.length == 0) {
				p.sendMessage(ChatColor.WHITE+"Du brauchst noch "+ChatColor.GREEN+p.getExpToLevel()+ChatColor.WHITE+" um auf Level"+ChatColor.GREEN+(p.getLevel() +1)+ChatColor.WHITE+" zu kommen\n"+"Dazu benötigst du mindestens:");
				
				// Coal is the rounded-up half of Exp in both branches, while lapis and diamond add
				// one only when Exp is even: Exp 10 gives coal 5, lapis 3, diamond 2; Exp 9 gives
				// coal 5, lapis 1, diamond 1.
				int Exp = p.getExpToLevel();
				int Kohle;
				int Lapis;
				int Diamant;
				if(Exp%2 == 0) {
				 Kohle = Exp/2;
				 Lapis = Exp/5+1;
				 Diamant = Exp/7+1;
				 p.sendMessage("Kohle: "+Kohle+"\n"+"Lapis: "+Lapis+"\n"+"Diamant: "+ Diamant );
				return true;
				}
				else {
					Kohle = Exp/2+1;
					Lapis = Exp/5;
					Diamant = Exp/7;
					p.sendMessage("Kohle: "+Kohle+"\n"+"Lapis: "+Lapis+"\n"+"Diamant: "+ Diamant );
					return true;
    }
				
				
}
			
			else if(args.length != 1) {
				// Returning false makes Bukkit show the command's usage text when two or more
				// arguments are given.
				return false;
			}
			
			else if (args.length == 1) {
				// A name matching none of the three branches gets no reply and falls through to
				// the final return false.
				String block = args[0];
				
				if (block.equalsIgnoreCase("Kohle") || block.equalsIgnoreCase("coal")) {
					int Kohle;
					
					int Exp = p.getExpToLevel();
					// Integer division rounds down, so an odd Exp needs one extra: Exp 7 gives
					// 7/2+1 = 4.
					if(Exp%2 == 0) {
						 Kohle = Exp/2;
						 p.sendMessage("Du brauchst "+ChatColor.GREEN+Kohle+ChatColor.WHITE+" um auf Level "+ChatColor.GREEN+(p.getLevel()+1)+ChatColor.WHITE+" zu kommen.");
						return true;
					}
					else {
						 Kohle = (Exp/2)+1;
						 p.sendMessage("Du brauchst "+ChatColor.GREEN+Kohle+ChatColor.WHITE+" um auf Level "+ChatColor.GREEN+(p.getLevel()+1)+ChatColor.WHITE+" zu kommen.");
						return true;
						
				}
				}
				
				else if (block.equalsIgnoreCase("Lapis")) {
					// Unlike the summary, both parities use Exp/5+1 here, so Exp 9 yields 2 rather
					// than 1.
					int Exp = p.getExpToLevel();
					int Lapis;
					if(Exp%2 == 0) {
					 Lapis = Exp/5+1;
					 p.sendMessage("Du brauchst "+ChatColor.GREEN+Lapis+ChatColor.WHITE+" um auf Level "+ChatColor.GREEN+(p.getLevel()+1)+ChatColor.WHITE+" zu kommen.");
					 return true;
					}
					else {
					 Lapis = (Exp/5)+1;
					if(Lapis==0) {
						Lapis++;
					}
					p.sendMessage("Du brauchst "+ChatColor.GREEN+Lapis+ChatColor.WHITE+" um auf Level "+ChatColor.GREEN+(p.getLevel()+1)+ChatColor.WHITE+"zu kommen.");
					return true;
				 }
				}
				
				else if(block.equalsIgnoreCase("Diamant") || block.equalsIgnoreCase("diamond")) {
					int Exp = p.getExpToLevel();
					// Starts from the rounded-down seventh, adds one for even Exp, then lifts a
					// zero to one: Exp 14 gives 3, Exp 3 gives 1.
					int Diamant = Exp/7;
					if(Exp%2 == 0) {
						Diamant = Diamant+1;
					}
					if(Diamant == 0) {
						Diamant++;
					}
					p.sendMessage("Du brauchst "+ChatColor.GREEN+Diamant+ChatColor.WHITE+" um auf Level "+ChatColor.GREEN+(p.getLevel()+1)+ChatColor.WHITE+" zu kommen.");
					return true;
				}			
			
			}
           }
		
		if (cmd.getName().equalsIgnoreCase("myxp-list")) {
			
			// The first argument selects the table: -a for mining, -s for smelting, -k for
			// creatures; an unknown flag ends at return false.
			if(args.length == 0) {
				return false;
			}
			
			else if(args[0].equalsIgnoreCase("-a")) {
				// A flag without a page number prints a hint and also returns false, so the usage
				// text follows it.
				if (args.length == 1){
					sender.sendMessage(ChatColor.RED+"Du musst eine Seitenzahl zwischen 1 und 3 eingeben.");
					return false;
				}
				
				// Pages are compared as exact strings; only 1 and 2 exist here, and any other page
				// falls through without a reply.
				if (args[1].equals("1")) {
					sender.sendMessage("\n"+ChatColor.YELLOW+"----XP beim Abbau----Seite 1----\n"+
				                       ChatColor.GREEN+"Kohle: 0-2\n"+ 
				                       ChatColor.WHITE+"Lapis: 2-5\n"	+
				                       ChatColor.GREEN+"Smaragd: 3-7\n"	+
				                       ChatColor.WHITE+"Diamant: 3-7\n"	+
				                       ChatColor.GREEN+"Redstone: 1-5");
					return true;
				}
				
				else if(args[1].equals("2")) {
					sender.sendMessage("\n"+ChatColor.YELLOW+"----XP beim Abbau----Seite 2----\n"+
				                       ChatColor.GREEN+"Monsterspawner: 15-43");
					return true;
				}
				
			}
			
			else if (args[0].equalsIgnoreCase("-s")) {
				if(args.length == 1) {
					sender.sendMessage("Du musst eine Seitenzahl eingeben");
				return false;
				}
				
				
				else if(args[1].equals("1")){
					// Values use a comma as the decimal separator and ranges are written low-high;
					// the text is fixed and not read from the server.
					sender.sendMessage("\n"+ChatColor.YELLOW+"----Xp beim Schmelzen----Seite 1----\n"+
		                               ChatColor.GREEN+"Kohle: 0,7\n"+
		                               ChatColor.WHITE+"Eisen: 0,7\n"+
			                           ChatColor.GREEN+"Gold: 1\n"+
		                               ChatColor.WHITE+"Sand: 0,1\n"+
			                           ChatColor.GREEN+"Cobblestone: 0,1");
				    return true;
				}
				
				else if(args[1].equals("2")){
					sender.sendMessage("\n"+ChatColor.YELLOW+"----Xp beim Schmelzen----Seite 2----\n"+
		                               ChatColor.GREEN+"Diamant: 1\n"+
		                               ChatColor.WHITE+"Redstoneerz: 0,7\n"+
			                           ChatColor.GREEN+"Smaragderz: 1\n"+
		                               ChatColor.WHITE+"Lapiserz: 0,2\n"+
			                           ChatColor.GREEN+"Tonblock: 0,35");
				    return true;
				}
				
				else if(args[1].equals("3")){
					sender.sendMessage(ChatColor.YELLOW+"----Xp beim Schmelzen----Seite 3----");
					sender.sendMessage(ChatColor.GREEN+"Ton: 0,3");
				    return true;
				}
				
				else {
					// An invalid smelting page returns true, so no usage text is added, unlike the
					// creature table's invalid page below.
					sender.sendMessage(ChatColor.RED+"Du hast eine ungültige Seitenzahl eingegeben");
					return true;
				}
			}
			
			else if(args[0].equalsIgnoreCase("-k")) {
				
				if(args.length == 1) {
					sender.sendMessage("Du musst eine Seitenzahl angeben");
					return false;
				}
				
				else if (args[1].equalsIgnoreCase("1")){
				     sender.sendMessage("\n"+ChatColor.YELLOW+"----Xp bei Kreaturen----Seite 1/4----\n"+
				                        ChatColor.GREEN+"Huhn: 1-3\n"+
				                        ChatColor.WHITE+"Kuh: 1-3\n"+
				                        ChatColor.GREEN+"Schwein: 1-3\n"+
				                        ChatColor.WHITE+"Schaf: 1-3\n"+
				                        ChatColor.GREEN+"Tintenfisch: 1-3");
				     return true;
				}
				
				else if (args[1].equalsIgnoreCase("2")){
				     sender.sendMessage("\n"+ChatColor.YELLOW+"----Xp bei Kreaturen----Seite 2/4----\n"+
				                        ChatColor.GREEN+"Ozelot: 1-3\n"+
				                        ChatColor.WHITE+"Wolf: 1-3\n"+
				                        ChatColor.GREEN+"Enderman: 5\n"+
				                        ChatColor.WHITE+"Zombie Pigman: 5\n"+
				                        ChatColor.GREEN+"Lohe: 10");
				     return true;
				}
				
				else if (args[1].equalsIgnoreCase("3")){
				     sender.sendMessage("\n"+ChatColor.YELLOW+"----Xp bei Kreaturen----Seite 3/4----\n"+
				                        ChatColor.GREEN+"Höhlenspinne: 1-3\n"+
				                        ChatColor.WHITE+"Creeper: 5\n"+
				                        ChatColor.GREEN+"Ghast: 5\n"+
				                        ChatColor.WHITE+"Magmaschleim: 1-4\n"+
				                        ChatColor.GREEN+"Silberfisch: 5");
				     return true;
				}
				
				else if (args[1].equalsIgnoreCase("4")){
				     sender.sendMessage("\n"+ChatColor.YELLOW+"----Xp bei Kreaturen----Seite 4/4----\n"+
				                        ChatColor.GREEN+"Skelett: 5\n"+
				                        ChatColor.WHITE+"Schleim: 1-4\n"+
				                        ChatColor.GREEN+"Spinne: 5\n"+
				                        ChatColor.WHITE+"Hexe: 1-4\n"+
				                        ChatColor.GREEN+"Zombie: 5");
				     return true;
				}
				
				else {
					sender.sendMessage(ChatColor.RED+"Du hast eine ungültige Seitenzahl eingegeben");
					// Returns false here, so the usage text follows the error.
					return false;
				}
				
			}
			
		}
		
		
		
		
		// Reached for unknown command names and for every branch above that ends without
		// returning, such as an unknown block name or mining page.
		return false;
}
}
