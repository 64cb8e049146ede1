/*
 * Filters player chat on a Bukkit server by masking words found in a configured list and by
 * lowercasing messages whose share of uppercase letters reaches a configured percentage, with an
 * /sf command that edits both settings. The config file is the shared state: "Words" feeds the
 * cached wordList through loadWords, "CapsPercent" is read on each chat message, and
 * "WarningMessage" is sent to a player whose message was masked. After the list changes on disk,
 * loadWords must run again before the chat filter sees the change.
 */
package me.NorraDex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {
	
	public final Logger logger = Logger.getLogger("Minecraft");
	
	/**
	 * Cached copy of the "Words" config list; loadWords replaces it wholesale and playerSwearChat
	 * reads it for every message.
	 */
	public List<String> wordList = new ArrayList<String>();
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been disabled");
	}

	@Override
	public void onEnable() {
		
		PluginDescriptionFile pdfFile = this.getDescription();
	    logger.info( pdfFile.getName() + " has been enabled" );
		
	    // Registering this object lets both @EventHandler methods below receive chat events.
	    getServer().getPluginManager().registerEvents(this, this);
	    
	    // Copying defaults and saving first puts the default keys into the config file before
	    // loadWords reads "Words".
	    getConfig().options().copyDefaults(true);
	    saveConfig();
	    
	    //Words to use later
	    loadWords();
	    
	}

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Each path ends in return true, so Bukkit never prints its own usage text for this
		// command.
		if (commandLabel.equalsIgnoreCase("sf"))
		{
			if (args.length < 1)
			{
				sender.sendMessage(ChatColor.RED + "Usage: /sf reload");
			}
			else if (args[0].equalsIgnoreCase("reload"))
			{
				reloadConfig();
				loadWords();
				sender.sendMessage(ChatColor.GREEN + "Swear Words list reloaded!");
			}
			else if (args[0].equalsIgnoreCase("add"))
			{
				//Add word to Swear Filter list
				if (args.length < 2)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /sf add <word>");
				}
				else
				{
					// The list is read from config rather than from wordList, appended and written
					// back; a word already present is appended again.
					List<String> words = getConfig().getStringList("Words");
					words.add(args[1]);
					getConfig().set("Words", words);
					
					saveConfig();
					
					sender.sendMessage(ChatColor.GREEN + "Added word " + ChatColor.GOLD + args[1] + ChatColor.GREEN + " to the Swear Filter list");
					
					// Refreshing the cache makes the new word take effect at once, without /sf
					// reload.
					loadWords();
				}
			}
			else if (args[0].equalsIgnoreCase("setpercent"))
			{
				if (args.length >= 2)
				{
					
					// For example, "75" passes the check and is stored, while "7.5" or "-5" sets
					// nonDigits and only the prompt is sent.
					Boolean nonDigits = false;
					String value = args[1];

					// Anything but a digit is refused, so the value is a whole number.
					for(int i=value.length()-1;i>=0;i--){
						if (!Character.isDigit(value.charAt(i)))
							nonDigits = true;
					}

					if (nonDigits)
					{
						sender.sendMessage(ChatColor.GREEN + "Please enter a numerical value between 0 and 100");
					}
					else
					{
						// Stored as a number, as getInt reads only numbers.
						getConfig().set("CapsPercent", Integer.parseInt(value));
							
						saveConfig();
					}
					
				}
			}
			else
			{
				sender.sendMessage(ChatColor.GOLD + "ChatFilter Usage:");
				sender.sendMessage(ChatColor.GREEN + "/sf add <word>" + ChatColor.GRAY + " - Adds words to banned list");
				sender.sendMessage(ChatColor.GREEN + "/sf setpercent <percentage>" + ChatColor.GRAY + " - Sets caps percentage out of 100");
				sender.sendMessage(ChatColor.GREEN + "/sf reload" + ChatColor.GRAY + " - Manually reloads banned list");
			}
			
		}
		return true;
	}
	
	@EventHandler
	public void playerSwearChat (AsyncPlayerChatEvent event)
	{
		
		Boolean sworn = false;
		// Splitting on single spaces leaves empty tokens for repeated spaces; they match no word
		// and are rejoined as they were.
		String[] chat = event.getMessage().split(" ");
		
		for (String word : chat)
		{
			// Strip punctuation before comparing against the word list
			String result = word.replaceAll("[-+.^:,!*%$\u00a3|/]","");
	        // A token matches after punctuation is stripped, ignoring case, so "Darn!" matches a
	        // listed "darn".
	        for (String swearWord : wordList)
	        {
	        	if (result.equalsIgnoreCase(swearWord))
	        	{
	        		// indexOf returns the first element equal to this token, so when the same word
	        		// appears more than once, each match masks the next unmasked copy; once a token
	        		// is masked the rest of the word list is not looked at for it.
	        		int index = Arrays.asList(chat).indexOf(word);
	        		// The mask is always five asterisks, whatever the length of the word it hides.
	        		chat[index] = "*****";
	        		
	                sworn = true;
	                break;
	        	}
	        }
		}
	        
        StringBuilder builder = new StringBuilder();
        
        for (String s : chat) {
            // A space follows every token, so the rebuilt message ends with one extra trailing
            // space.
            builder.append(s + " ");
        }

        event.setMessage(builder.toString());
        
        if (sworn)
        {
        	// Setting WarningMessage to "none" in any case turns the warning off; otherwise
        	// "[Player]" becomes the sender's display name and only the sender sees it.
        	if (!getConfig().getString("WarningMessage").equalsIgnoreCase("none"))
        		event.getPlayer().sendMessage(getConfig().getString("WarningMessage").replace("[Player]", event.getPlayer().getDisplayName()));
        }
	}
	
   @EventHandler
	public void playerCapsChat (AsyncPlayerChatEvent event)
	{
		
	   int caps = 0;
	   
	   String message = event.getMessage();
	   
	   // Messages of five characters or fewer are never lowercased.
	   if (message.length() > 5)
	   {
		   
		   for(int i=message.length()-1;i>=0;i--){
				if (Character.isUpperCase(message.charAt(i)))
					caps += 1;
			}
		   
		   int percentage = getConfig().getInt("CapsPercent");
		   
		   // A CapsPercent of 0 turns the caps check off.
		   if (percentage != 0)
		   {
			   
			   // Integer division truncates: "HELLO world" has 5 capitals in 11 characters, giving
			   // 500 / 11 = 45, so it is lowercased at 40 but not at 50.
			   if ((caps * 100 / message.length()) >= percentage)
			   {
				   message = message.toLowerCase();
				   event.setMessage(message);
			   }
			   
		   }
		   
	   }
	}
	
   public void loadWords ()
   {
	   wordList = getConfig().getStringList("Words");
   }
	
}
